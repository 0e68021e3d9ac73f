package daltevex.objava3;

import java.awt.Graphics;
import java.awt.Point;

/**
 * Framework stand-in: a prefix, a value and a suffix of markup drawn in a row; the value can be
 * replaced.
 */
public class CompositeTextBlock extends TextRegion {
  private final String prefix;
  private final String suffix;

  /** The last argument, 1 in every call, is not used by this stand-in. */
  public CompositeTextBlock( SimObject parent, Point pos, String prefix, String value,
    String suffix, int mode ) {
    super( parent, pos, value );
    this.prefix = prefix;
    this.suffix = suffix;
  }

  public void setStringValue( String s ) {
    setString( s );
  }

  public void paint( Graphics g ) {
    int x = SimMetaTeXBlock.draw( g, prefix, 0 );
    x = SimMetaTeXBlock.draw( g, text, x );
    SimMetaTeXBlock.draw( g, suffix, x );
  }
}
