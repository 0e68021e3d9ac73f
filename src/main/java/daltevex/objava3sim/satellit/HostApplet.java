/*
 * Applet entry point whose createHost builds a 400 × 400 simulator Host.
 */
package daltevex.objava3sim.satellit;

import java.awt.Dimension;

import daltevex.objava3.HostPanel;
import daltevex.objava3.SimApplet;

/**
 * Implements java applet for <b>Satellite</b> simulator.
 */

public class HostApplet extends SimApplet {
  public HostPanel createHost() {
    return new Host(this,new Dimension(400,400));
  }
}
