package daltevex.objava3;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;

/**
 * Framework stand-in: publishes "evtTimer" every given number of milliseconds, handing each tick
 * over to the AWT event thread.
 */
public class SimTimer {
  private final EventPublisher publisher;
  private final int ms;
  private volatile boolean running;

  public SimTimer( EventPublisher publisher, int ms ) {
    this.publisher = publisher;
    this.ms = ms;
  }

  public void start() {
    running = true;
    Thread thread = new Thread( () -> {
      while( running ) {
        try {
          Thread.sleep( ms );
          EventQueue.invokeAndWait( () -> {
            if( running )
              publisher.publish( "evtTimer", null, null );
          } );
        } catch( InterruptedException e ) {
          return;
        } catch( InvocationTargetException e ) {
          e.getCause().printStackTrace();
        }
      }
    }, "SimTimer" );
    thread.setDaemon( true );
    thread.start();
  }

  public void exitTimer() {
    running = false;
  }
}
