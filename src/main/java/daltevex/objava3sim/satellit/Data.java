/*
 * Holds the Satellite simulator's shared constants: layout points and sizes, image names, spin-box
 * ranges in SI units, scale factors from metres and metres per second to pixels, the event topic
 * names that Host, Earth and the spin boxes exchange, and the localized string bundle.
 */
package daltevex.objava3sim.satellit;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ResourceBundle;

/**
 * Static variables and constants for <b>Satellit</b> simulator.
 * 
 * This simulator supports multi language mode.
 * The language specific strings are loaded from the
 * "Resources" bundle through object {@link Data#res}
 * (of the {@link java.util.ResourceBundle}).
 * 
 */
final class Data
{
  public static final Dimension boxSize = new Dimension( 141, 140 );
  
  public static final Point earthPos = new Point( 125, 75 );
  public static final Rectangle earthRect = new Rectangle( -25, -25, 50, 50 );
  public static final String earthFile = "images/Eart";
  public static final String earthExt = "gif";
  public static final int earthFrames = 36;
  public static final int initFrame = 0;
  
  public static final Point cosmPos = new Point( 0, 0 );
  public static final Rectangle cosmRect = new Rectangle( 300, 400);
  public static final String cosmFile = "images/cosmos.jpg";
  
  public static final Point satPos = new Point( 0, -75 );
  public static final Rectangle satRect = new Rectangle( -5, -5, 11, 11 );
  public static final String satFile = "images/ball.gif";
  
  public static final Color vColor = new Color( 255, 0, 0 );
  
  /**
   * Earth radius in pixels; Earth skips orbit points at or inside it, and a point closer than
   * rEarth+6 marks where the orbit starts to fall.
   */
  public static final int rEarth = 25;
  
  public static final double vInit = 9800;
  public static final double vMin = 7000;
  public static final double vMax = 12000;
  public static final double vStep = 100;
  
  public static final double rInit = 6400000;
  public static final double r = 6400000;
  public static final double rMin = 6400000;
  public static final double rMax = 10000000;
  public static final double rStep = 100000;
  
  /**
   * Metres to pixels: the initial radius 6400000 m gives 6400000 × 4.84375e-06 = 31 px, which
   * equals rEarth + 6, the satellite's starting distance.
   */
  public static final double rScale = 4.84375e-06;
  /**
   * Metres per second to arrow pixels, e.g. vInit 9800 gives a 49-pixel velocity arrow.
   */
  public static final double vScale = 0.005;
  
  /**
   * Gravitational parameter GM in m³/s², used by Earth as a in the energy En = v²/2 − a/r0.
   */
  public static final double kepA = 3.9870573600000006E14;

  /**
   * Topic names passed to subscribe and publishEvent; publisher and subscriber must use the same
   * string.
   */
  public static final String evtPer = "period";
  public static final String evtOrb = "orbit";
  public static final String evtRealTime = "real_time";
  public static final String evtSTime = "evtTimer";
  public static final String evtEarD = "earthDnd";
  public static final String evtSatD = "sat_DnD";
  public static final String evtAr_d = "ar_D";
  public static final String evtV_abs = "v_abs";
  public static final String evtR_abs = "r_abs";
  public static final String evtPhy = "phy_0";
  public static final String evtAlpha = "alpha";

  /**
   * Tick period handed to SimTimer by Host; each tick drives one simulation step.
   */
  public static final int timer = 50;

  /**
   * Loaded when Data is first used; a missing bundle throws MissingResourceException at that
   * point.
   */
  public static final ResourceBundle res =
        ResourceBundle.getBundle( "daltevex.objava3sim.satellit.Resources" );
}
