package daltevex.controls;

import java.util.Locale;

/**
 * Framework stand-in: number formatting for the controls.
 */
public final class CUtil {
  private CUtil() {}

  /** x with the given number of decimals and a point, whatever the locale. */
  public static String fString( double x, int digits ) {
    return String.format( Locale.ROOT, "%." + digits + "f", x );
  }
}
