package daltevex.objava3.more;

import java.awt.Point;

/**
 * Framework stand-in: gives the nearest point of the segment a-b.
 */
public class LinePointConvertor implements PointConvertor {
  private final Point a, b;

  public LinePointConvertor( Point a, Point b ) {
    this.a = new Point( a );
    this.b = new Point( b );
  }

  public Point convert( Point p ) {
    double dx = b.x - a.x, dy = b.y - a.y, len2 = dx * dx + dy * dy;
    double k = len2 == 0 ? 0 : ( ( p.x - a.x ) * dx + ( p.y - a.y ) * dy ) / len2;
    k = Math.max( 0, Math.min( 1, k ) );
    return new Point( (int) Math.round( a.x + k * dx ), (int) Math.round( a.y + k * dy ) );
  }
}
