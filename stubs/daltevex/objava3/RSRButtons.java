package daltevex.objava3;

import java.awt.Button;
import java.awt.Point;

/**
 * Framework stand-in: a Run/Stop button and a Reset button calling the host's onModeChange
 * (1 run, 2 stop, 3 reset). "evtEnd" ends the flight (4), with Run off until Reset.
 */
public class RSRButtons implements EventSubscriber {
  private final HostPanel host;
  private final Button run = new Button( "Run" );
  private final Button reset = new Button( "Reset" );
  private boolean running = false;

  public RSRButtons( HostPanel host, Point runPos, Point resetPos ) {
    this.host = host;
    run.setBounds( runPos.x, runPos.y, 62, 24 );
    reset.setBounds( resetPos.x, resetPos.y, 62, 24 );
    host.area.add( run );
    host.area.add( reset );
    run.addActionListener( e -> {
      setRunning( !running );
      host.onModeChange( running ? 1 : 2 );
    } );
    reset.addActionListener( e -> {
      setRunning( false );
      run.setEnabled( true );
      host.onModeChange( 3 );
    } );
    host.subscribe( "evtEnd", this );
  }

  private void setRunning( boolean r ) {
    running = r;
    run.setLabel( r ? "Stop" : "Run" );
  }

  public void receiveEvent( Object event ) {
    setRunning( false );
    run.setEnabled( false );
    host.onModeChange( 4 );
  }
}
