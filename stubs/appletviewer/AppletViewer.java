package appletviewer;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Stand-in for the applet viewer that loads the simulator: opens a 400x400 window with the applet
 * named on the command line, calls init() and start(), and on closing stop() and destroy().
 */
public class AppletViewer {
  public static void main( String[] args ) throws Exception {
    Applet applet = (Applet) Class.forName( args[0] ).getDeclaredConstructor().newInstance();
    EventQueue.invokeAndWait( () -> {
      Frame frame = new Frame( args[0] );
      applet.setPreferredSize( new Dimension( 400, 400 ) );
      frame.add( applet );
      frame.addWindowListener( new WindowAdapter() {
        public void windowClosing( WindowEvent e ) {
          applet.stop();
          applet.destroy();
          frame.dispose();
          System.exit( 0 );
        }
      } );
      applet.init();
      applet.start();
      frame.pack();
      frame.setVisible( true );
    } );
  }
}
