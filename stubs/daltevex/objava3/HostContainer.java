package daltevex.objava3;

import java.awt.Component;

/**
 * Framework stand-in: what holds the host panel (the applet).
 */
public interface HostContainer {
  Component add( Component component );
}
