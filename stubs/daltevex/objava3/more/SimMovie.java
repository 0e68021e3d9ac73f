package daltevex.objava3.more;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

import daltevex.objava3.SimWindow;

/**
 * Framework stand-in: frames name+i+"."+ext drawn in its rectangle one at a time, going round.
 */
public class SimMovie extends RectRegion {
  private final Image[] frames;
  private int frame;

  public SimMovie( SimWindow window, Point refPoint, Rectangle rect, String name, String ext,
    int num, int initFrame ) {
    super( window, refPoint, rect );
    frames = new Image[num];
    for( int i = 0; i < num; i++ )
      frames[i] = window.getImage( name + i + "." + ext, window );
    frame = initFrame;
  }

  public void nextFrame() {
    frame = ( frame + 1 ) % frames.length;
  }

  public void paint( Graphics g ) {
    g.drawImage( frames[frame], rect.x, rect.y, rect.width, rect.height, null );
  }
}
