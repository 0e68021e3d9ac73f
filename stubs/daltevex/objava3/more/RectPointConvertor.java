package daltevex.objava3.more;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Framework stand-in: gives the nearest point in a rectangle, edges included.
 */
public class RectPointConvertor implements PointConvertor {
  private final Rectangle r;

  public RectPointConvertor( Rectangle r ) {
    this.r = new Rectangle( r );
  }

  public Point convert( Point p ) {
    return new Point( Math.max( r.x, Math.min( r.x + r.width, p.x ) ),
      Math.max( r.y, Math.min( r.y + r.height, p.y ) ) );
  }
}
