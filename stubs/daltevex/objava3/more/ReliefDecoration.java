package daltevex.objava3.more;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import daltevex.objava3.SimObject;
import daltevex.objava3.SimWindow;

/**
 * Framework stand-in: a raised border round its window.
 */
public class ReliefDecoration extends SimObject {
  public ReliefDecoration( SimWindow window ) {
    super( window, new Point( 0, 0 ) );
  }

  public void paint( Graphics g ) {
    Dimension d = getWindow().getSize();
    g.setColor( Color.lightGray );
    g.draw3DRect( 0, 0, d.width - 1, d.height - 1, true );
    g.draw3DRect( 1, 1, d.width - 3, d.height - 3, true );
  }
}
