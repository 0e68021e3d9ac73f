/*
 * Builds the simulator panel: the Apparatus view, an OutputBox, labelled spin boxes for speed
 * (m/s), radius (km) and alpha (degrees), and run/stop buttons. A SimTimer created in onCreate
 * publishes evtSTime; each tick reaches receiveEvent, which advances the view only while
 * m_mode_run is set. onModeChange switches that flag and locks the spin boxes while running, so
 * the launch state can't change mid-flight.
 */
package daltevex.objava3sim.satellit;

import java.awt.Dimension;
import java.awt.Point;

import daltevex.objava3.EventSubscriber;
import daltevex.objava3.HostContainer;
import daltevex.objava3.HostPanel;
import daltevex.objava3.RSRButtons;
import daltevex.objava3.SimMetaTeXBlock;
import daltevex.objava3.SimTimer;
import daltevex.objava3.SpinBox;

/**
 * Implements a {@link HostPanel} for ObJava <b>Satellit</b> simulator. 
 * 
 */
public class Host extends HostPanel implements EventSubscriber
{
  private SimTimer timer = null;
  private boolean m_mode_run = false; 

  Apparatus m_view;
  OutputBox m_box;
  SpinBox[] spb = new SpinBox[3];

  public Host( HostContainer hc, Dimension size )
  {
    super( hc, size );

    m_view = new Apparatus( this, new Point( 3, 3 ),
      new Dimension( 250, 394 ) );
    m_box = new OutputBox( this, new Point(256,3), Data.boxSize );

    Dimension sbDim = new Dimension(70,22);
    int y = 6 + Data.boxSize.height;
    
    String begin = "\\italic{\\color{black}{";
    String end = "}}";
    new SimMetaTeXBlock(this,new Point(263,y+1), begin + 
        Data.res.getString("velocity")+"\\: = \\:" + end, 1 );
    spb[0] = new SpinBox(this,new Point(285,y),sbDim,
       Data.vInit,Data.vMin,Data.vMax,Data.vStep,
       Data.evtV_abs, Data.evtV_abs,0);
    spb[0].setName("v");
    new SimMetaTeXBlock(this,new Point(358,y+1), begin + 
        Data.res.getString("met/sec") + end, 1 );
    y += 25;
    new SimMetaTeXBlock(this,new Point(265,y+1), begin + 
          Data.res.getString("radius") + "\\:= \\:" + end, 1 );
    // Radius is shown in km, so the metre constants are divided by 1000: 6400 to 10000 in steps of
    // 100.
    spb[1] = new SpinBox(this,new Point(285,y),sbDim,
          Data.rInit/1000,Data.rMin/1000,Data.rMax/1000,
          Data.rStep/1000,Data.evtR_abs,Data.evtR_abs,0);
    spb[1].setName("r");
    new SimMetaTeXBlock(this,new Point(358,y+1),begin + Data.res.getString("km") + end, 1 );
    y += 25;
    new SimMetaTeXBlock(this,new Point(260,y+1),begin + 
          Data.res.getString("alpha") + "\\: =  \\:" + end, 1 );
    spb[2] = new SpinBox(this,new Point(285,y),sbDim,
          0.0,-180.0,180.0,5.0,Data.evtAlpha,Data.evtAlpha,0);
    spb[2].setName("alpha");
    new SimMetaTeXBlock(this,new Point(358,y+1), begin+Data.res.getString("deg")+end, 1 );

    new RSRButtons(this,new Point(260,221),new Point(327,221));

    subscribe(Data.evtSTime, this);
  }
  public void destroy()
  {
    // Assumes onCreate has run; with no timer this throws NullPointerException.
    timer.exitTimer();
    timer = null;
    super.destroy();
  }
  public void onCreate()
  {
    super.onCreate();
    timer = new SimTimer( getEventPublisher(), Data.timer );
    timer.start();
  }
  public void onModeChange( int newMode )
  {
    // Mode 1 starts the flight, 3 stops and resets, and 2 and 4 only pause.
    switch( newMode )
    {
      case 1:
        m_view.run();
        for(int i = 0; i < spb.length;i++)
        	spb[i].setEnabled(false);
        m_mode_run = true;
        break;
      case 2:
        m_mode_run = false;
        break;
      case 3:
        m_mode_run = false;
        m_view.stop();
        for(int i = 0; i < spb.length;i++)
        	spb[i].setEnabled(true);
        break;
      case 4:
        m_mode_run = false;
        break;
    }
  }

  public void receiveEvent( Object evt )
  {
      // Called on every tick, even when not running, so the view is repainted while the user edits
      // the launch state.
      m_view.step( m_mode_run );
  }
}
