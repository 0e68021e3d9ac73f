package daltevex.objava3.more;

import java.awt.Point;

/**
 * Framework stand-in: turns the point a drag reaches into the point the object may take.
 */
public interface PointConvertor {
  Point convert( Point p );
}
