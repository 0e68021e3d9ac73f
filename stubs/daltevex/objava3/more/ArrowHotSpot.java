package daltevex.objava3.more;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Framework stand-in: a small spot at an arrow's tip. Dragging it moves the tip and publishes it
 * under evt; a Point received under evt moves the tip.
 */
public class ArrowHotSpot extends RectRegion {
  private final ThickArrow arrow;

  public ArrowHotSpot( ThickArrow arrow, String evt ) {
    super( arrow, arrow.getTip(), new Rectangle( -4, -4, 9, 9 ) );
    this.arrow = arrow;
    new DragAndDrop( this, evt, evt );
  }

  public void setRefPoint( int x, int y ) {
    super.setRefPoint( x, y );
    arrow.setTip( x, y );
  }

  public void paint( Graphics g ) {
    g.setColor( Color.white );
    g.drawRect( -2, -2, 4, 4 );
  }
}
