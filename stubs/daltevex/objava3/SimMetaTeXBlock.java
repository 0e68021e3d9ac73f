package daltevex.objava3;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Framework stand-in: draws a line of TeX-like markup with its top left at its reference point.
 * The markup: {...} groups, \italic, \bold, \plain and \color{name} for the group after them,
 * \: and \, spaces (plain spaces are skipped), \alpha, \phi, \degree, and \over{rightarrow}{x}
 * for x with an arrow above. A group left open ends with the string.
 */
public class SimMetaTeXBlock extends TextRegion {
  /** The last argument, 1 in every call, is not used by this stand-in. */
  public SimMetaTeXBlock( SimObject parent, Point pos, String markup, int mode ) {
    super( parent, pos, markup );
  }

  public void paint( Graphics g ) {
    draw( g, text, 0 );
  }

  /** Draws markup from x on and returns the x where it ends. */
  static int draw( Graphics g, String markup, int x ) {
    return new Markup( g, markup ).group( x, Font.PLAIN, Color.black );
  }

  private static final class Markup {
    private final Graphics g;
    private final String s;
    private int i = 0;

    Markup( Graphics g, String s ) {
      this.g = g;
      this.s = s;
    }

    /** Draws up to the closing brace or the end of the string. */
    int group( int x, int style, Color color ) {
      while( i < s.length() ) {
        char c = s.charAt( i++ );
        if( c == '}' )
          break;
        else if( c == '{' )
          x = group( x, style, color );
        else if( c == '\\' )
          x = command( x, style, color );
        else if( c != ' ' )
          x = text( String.valueOf( c ), x, style, color );
      }
      return x;
    }

    private int command( int x, int style, Color color ) {
      int start = i;
      while( i < s.length() && Character.isLetter( s.charAt( i ) ) )
        i++;
      if( i == start && i < s.length() )
        i++;
      switch( s.substring( start, i ) ) {
        case ":": return x + 4;
        case ",": return x + 2;
        case "alpha": return text( "\u03b1", x, style, color );
        case "phi": return text( "\u03c6", x, style, color );
        case "degree": return text( "\u00b0", x, style, color );
        case "italic": return argument( x, Font.ITALIC, color );
        case "bold": return argument( x, Font.BOLD, color );
        case "plain": return argument( x, Font.PLAIN, color );
        case "color": return argument( x, style, colorNamed( word() ) );
        case "over":
          word();
          int end = argument( x, style, color );
          g.drawLine( x, 2, end, 2 );
          g.drawLine( end - 3, 0, end, 2 );
          g.drawLine( end - 3, 4, end, 2 );
          return end;
        default: return x;
      }
    }

    /** Reads a {word} argument. */
    private String word() {
      int open = s.indexOf( '{', i ), close = s.indexOf( '}', open );
      i = close + 1;
      return s.substring( open + 1, close );
    }

    /** Draws the group that follows a command. */
    private int argument( int x, int style, Color color ) {
      while( i < s.length() && s.charAt( i ) == ' ' )
        i++;
      if( i < s.length() && s.charAt( i ) == '{' ) {
        i++;
        x = group( x, style, color );
      }
      return x;
    }

    private static Color colorNamed( String name ) {
      switch( name ) {
        case "red": return Color.red;
        case "green": return Color.green;
        case "yellow": return Color.yellow;
        default: return Color.black;
      }
    }

    private int text( String t, int x, int style, Color color ) {
      g.setFont( new Font( Font.SERIF, style, 12 ) );
      g.setColor( color );
      FontMetrics fm = g.getFontMetrics();
      g.drawString( t, x, fm.getAscent() );
      return x + fm.stringWidth( t );
    }
  }
}
