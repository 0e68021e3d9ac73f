package daltevex.objava3;

import java.awt.Point;

/**
 * Framework stand-in: an object that shows a string.
 */
public class TextRegion extends SimObject {
  String text;

  public TextRegion( SimObject parent, Point pos, String text ) {
    super( parent, pos );
    this.text = text;
  }

  public void setString( String s ) {
    text = s;
  }
}
