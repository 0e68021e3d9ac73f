/*
 * Draws the simulator's view area: a relief border, a background image, fifteen Star objects and
 * the Earth movie, which carries the satellite. Host calls step on every timer tick; in running
 * mode step advances the Earth model each tick and its animation frame every seventh tick, then
 * repaints and flushes the buffer whether running or not. run and stop switch Earth's drag
 * handling and satellite visibility off and on, and stop also resets the model.
 */
package daltevex.objava3sim.satellit;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

import daltevex.objava3.SimWindow;
import daltevex.objava3.more.ReliefDecoration;

/**
 * Implements apparatus subsystem for <b>Satellite</b> simulator.
 * 
 */
public class Apparatus extends SimWindow
{
  private Earth m_earth;
  /**
   * Ticks since the last Earth frame change; it is cleared once it passes 6, so the globe turns
   * one frame per 7 running ticks.
   */
  private int earthTime = 0;
  int tick = 0;
  
  private Image bkgImage = getImage( Data.cosmFile, this );
  
  public Apparatus( SimWindow parent, Point refPoint, Dimension size )
  {
    super( parent, refPoint, size );
    new ReliefDecoration( this );
    
    int i;
    for( i = 0; i < 15; i++ )
      new Star( this, new Point( 0, 0 ) );
      
    m_earth = new Earth( this, Data.earthPos, Data.earthRect,
      Data.earthFile, Data.earthExt,
      Data.earthFrames, Data.initFrame );
  }

  public void paint(Graphics g) {
    super.paint(g);
  
// ---- фон:
    g.drawImage(bkgImage,Data.cosmPos.x,Data.cosmPos.y,this);
  }
  
  public void run()
  {
    m_earth.setVisible( false );
  }
  public void step( boolean mode_run )
  {
    if( mode_run )
    {
      tick++;
      m_earth.step();
      earthTime++;
      if( earthTime > 6 )
      {
        m_earth.nextFrame();
        earthTime = 0;
      }
    }
    paintAll();
    flushBuffer();
  }
  public void stop()
  {
    tick = 0;
    // re-initializing the model
    m_earth.reset();
    m_earth.setVisible( true );
  }
}
