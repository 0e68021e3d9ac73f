package daltevex.objava3;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Point;

/**
 * Framework stand-in: the top window, put into its container. It holds the event publisher of all
 * the objects under it and calls {@link #onCreate()} once it is shown.
 */
public class HostPanel extends SimWindow {
  private final EventPublisher publisher = new EventPublisher();
  private boolean created = false;

  public HostPanel( HostContainer hc, Dimension size ) {
    super( null, new Point( 0, 0 ), size );
    hc.add( area );
  }

  void shown() {
    if( !created ) {
      created = true;
      EventQueue.invokeLater( this::onCreate );
    }
  }

  public EventPublisher getEventPublisher() {
    return publisher;
  }

  public void onCreate() {}

  /** Called when the applet is destroyed; the host has nothing of its own to free. */
  public void destroy() {}

  /** Called by {@link RSRButtons}: 1 run, 2 stop, 3 reset, 4 end. */
  public void onModeChange( int newMode ) {}
}
