package daltevex.objava3.more;

import java.awt.Point;
import java.awt.Rectangle;

import daltevex.objava3.SimObject;

/**
 * Framework stand-in: an object that takes up a rectangle around its reference point.
 */
public class RectRegion extends SimObject {
  final Rectangle rect;

  public RectRegion( SimObject parent, Point refPoint, Rectangle rect ) {
    super( parent, refPoint );
    this.rect = new Rectangle( rect );
  }
}
