package daltevex.objava3.more;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;

import daltevex.objava3.SimObject;

/**
 * Framework stand-in: a thick arrow from its reference point to its tip, with a head.
 */
public class ThickArrow extends SimObject {
  private final Color fill, border;
  private final int width, head, angle;
  private Point tip;

  /**
   * @param width the shaft's width
   * @param head the head's half-width in shaft widths
   * @param angle the angle of the head's point in degrees
   */
  public ThickArrow( SimObject parent, Point from, Point to, Color fill, Color border, int width,
    int head, int angle ) {
    super( parent, from );
    tip = new Point( to.x - from.x, to.y - from.y );
    this.fill = fill;
    this.border = border;
    this.width = width;
    this.head = head;
    this.angle = angle;
  }

  Point getTip() {
    return new Point( tip );
  }

  void setTip( int x, int y ) {
    tip = new Point( x, y );
  }

  public double getLength() {
    return tip.distance( 0, 0 );
  }

  /** The cosine of the arrow's direction, y upwards. */
  public double getCos() {
    return tip.x / getLength();
  }

  /** The sine of the arrow's direction, y upwards. */
  public double getSin() {
    return -tip.y / getLength();
  }

  public void paint( Graphics g ) {
    double l = getLength(), c = tip.x / l, s = tip.y / l;
    double w = width / 2.0, hw = width * head;
    double b = l - hw / Math.tan( Math.toRadians( angle / 2.0 ) );
    double[][] outline = { { 0, w }, { b, w }, { b, hw }, { l, 0 }, { b, -hw }, { b, -w }, { 0, -w } };
    Polygon p = new Polygon();
    for( double[] q : outline )
      p.addPoint( (int) Math.round( q[0] * c - q[1] * s ), (int) Math.round( q[0] * s + q[1] * c ) );
    g.setColor( fill );
    g.fillPolygon( p );
    g.setColor( border );
    g.drawPolygon( p );
  }
}
