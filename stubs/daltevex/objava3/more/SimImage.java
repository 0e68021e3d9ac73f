package daltevex.objava3.more;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

import daltevex.objava3.SimObject;

/**
 * Framework stand-in: an image drawn in its rectangle.
 */
public class SimImage extends RectRegion {
  private final Image image;

  public SimImage( SimObject parent, Point refPoint, Rectangle rect, String file ) {
    super( parent, refPoint, rect );
    image = getWindow().getImage( file, getWindow() );
  }

  public void paint( Graphics g ) {
    g.drawImage( image, rect.x, rect.y, rect.width, rect.height, null );
  }
}
