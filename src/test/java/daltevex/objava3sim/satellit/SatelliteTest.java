/*
 * Opens the simulator applet Opened through AppletViewer.main, waits until the host publishes
 * Data.evtSTime more than once, then drives it like a user with a java.awt.Robot (clicks, keys
 * typed into spin box fields, drags in host coordinates) and checks the outcome. All reads and
 * writes of component state go through onEdt, and the private fields of the output box and view
 * are reached by reflection. Each test gets a fresh applet, and close() stops it, destroys it and
 * disposes of its window.
 */
package daltevex.objava3sim.satellit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import appletviewer.AppletViewer;
import daltevex.objava3.HostPanel;
import daltevex.objava3.SimObject;
import daltevex.objava3.SpinBox;
import daltevex.objava3.TextRegion;

/**
 * The simulator's jobs, run on HostApplet as the applet viewer opens it, driven by mouse and keys.
 */
public class SatelliteTest {
  /** HostApplet keeping the host it makes. */
  public static class Opened extends HostApplet {
    /**
     * Static because AppletViewer builds the applet from its class name by reflection, so the test
     * can reach the instance and its host only through these fields.
     */
    static Opened applet;
    static Host host;

    /**
     * Records this applet and the Host it makes, so open() can find them once AppletViewer.main
     * returns.
     */
    public HostPanel createHost() {
      applet = this;
      return host = (Host) super.createHost();
    }
  }

  /**
   * Counts evtSTime events; open() waits for more than one before any test acts.
   */
  private final AtomicInteger ticks = new AtomicInteger();
  private Robot robot;
  private Host host;

  @Before
  public void open() throws Exception {
    // Cleared so that, if no host gets made, the subscription below fails at once instead of using
    // the previous test's host.
    Opened.host = null;
    AppletViewer.main( new String[] { Opened.class.getName() } );
    host = Opened.host;
    // Returns null only because onEdt needs a value from its Callable.
    onEdt( () -> { host.subscribe( Data.evtSTime, e -> ticks.incrementAndGet() ); return null; } );
    robot = new Robot();
    // Adds a 20 ms pause after each robot event so AWT can handle it before the next.
    robot.setAutoDelay( 20 );
    waitFor( () -> ticks.get() > 1 );
  }

  @After
  public void close() throws Exception {
    onEdt( () -> {
      Opened.applet.stop();
      Opened.applet.destroy();
      ( (Window) Opened.applet.getParent() ).dispose();
      return null;
    } );
  }

  /**
   * Runs c on the event thread and waits for it; the one-element array carries the result out of
   * the Runnable, and a checked exception is wrapped, so invokeAndWait reports it as an
   * InvocationTargetException.
   */
  private static <T> T onEdt( Callable<T> c ) throws Exception {
    Object[] result = new Object[1];
    EventQueue.invokeAndWait( () -> {
      try {
        result[0] = c.call();
      } catch( Exception e ) {
        throw new RuntimeException( e );
      }
    } );
    @SuppressWarnings( "unchecked" )
    T t = (T) result[0];
    return t;
  }

  private void waitFor( Callable<Boolean> c ) throws Exception {
    // Polls up to 100 times with 50 ms sleeps, about 5 s in all, then checks once more so that a
    // timeout fails the test.
    for( int i = 0; i < 100 && !onEdt( c ); i++ )
      Thread.sleep( 50 );
    assertTrue( onEdt( c ) );
  }

  private static Object field( Object o, Class<?> c, String name ) throws Exception {
    // getDeclaredField sees only fields declared in c itself, not inherited ones, so callers name
    // the declaring class.
    Field f = c.getDeclaredField( name );
    f.setAccessible( true );
    return f.get( o );
  }

  /** The string an output box field shows. */
  private String shown( String name ) throws Exception {
    // Two steps: the named OutputBox field, then the text of that TextRegion.
    return onEdt( () -> (String) field( field( host.m_box, OutputBox.class, name ),
      TextRegion.class, "text" ) );
  }

  private boolean visible( String name ) throws Exception {
    return onEdt( () -> (Boolean) field( field( host.m_box, OutputBox.class, name ),
      SimObject.class, "visible" ) );
  }

  private Earth earth() throws Exception {
    // Not run on the event thread itself; callers wrap it in onEdt.
    return (Earth) field( host.m_view, Apparatus.class, "m_earth" );
  }

  private String spin( int i ) throws Exception {
    // Component 0 of a spin box is its text field, and component 1 is the up button, as click uses
    // it below.
    return onEdt( () -> ( (TextField) host.spb[i].getComponent( 0 ) ).getText() );
  }

  private void click( Component c ) throws Exception {
    Point p = onEdt( () -> c.getLocationOnScreen() );
    robot.mouseMove( p.x + c.getWidth() / 2, p.y + c.getHeight() / 2 );
    robot.mousePress( InputEvent.BUTTON1_DOWN_MASK );
    robot.mouseRelease( InputEvent.BUTTON1_DOWN_MASK );
    // Waits until the event queue is idle, so the click's effect is done before the test reads
    // anything.
    robot.waitForIdle();
  }

  /** Types a value into a spin box and presses Enter. */
  private void type( SpinBox box, String value ) throws Exception {
    click( box.getComponent( 0 ) );
    // End followed by six backspaces clears existing text of up to six characters, such as
    // "12000".
    robot.keyPress( KeyEvent.VK_END );
    robot.keyRelease( KeyEvent.VK_END );
    for( int i = 0; i < 6; i++ ) {
      robot.keyPress( KeyEvent.VK_BACK_SPACE );
      robot.keyRelease( KeyEvent.VK_BACK_SPACE );
    }
    for( char ch : ( value + "\n" ).toCharArray() ) {
      // Digit characters can be passed as they are, since VK_0 to VK_9 equal '0' to '9'; the final
      // Enter commits the value.
      int key = ch == '-' ? KeyEvent.VK_MINUS : ch == '\n' ? KeyEvent.VK_ENTER : ch;
      robot.keyPress( key );
      robot.keyRelease( key );
    }
    robot.waitForIdle();
  }

  /** Drags the mouse between two points of the host. */
  private void drag( int x0, int y0, int x1, int y1 ) throws Exception {
    Point p = onEdt( () -> Opened.applet.getLocationOnScreen() );
    robot.mouseMove( p.x + x0, p.y + y0 );
    robot.mousePress( InputEvent.BUTTON1_DOWN_MASK );
    for( int i = 1; i <= 10; i++ )
      robot.mouseMove( p.x + x0 + ( x1 - x0 ) * i / 10, p.y + y0 + ( y1 - y0 ) * i / 10 );
    robot.mouseRelease( InputEvent.BUTTON1_DOWN_MASK );
    robot.waitForIdle();
  }

  private Button button( String label ) throws Exception {
    return onEdt( () -> {
      // Searches only the direct children of the applet's first component and returns null if no
      // label matches.
      for( Component c : ( (Container) Opened.applet.getComponent( 0 ) ).getComponents() )
        if( c instanceof Button && ( (Button) c ).getLabel().equals( label ) )
          return (Button) c;
      return null;
    } );
  }

  @Test
  public void startShowsTheOpeningOrbit() throws Exception {
    assertEquals( "ellipse", shown( "m_orb" ) );
    assertEquals( "4.56", shown( "m_Thours" ) );
    assertEquals( "0.0 ", shown( "m_tHours" ) );
    assertEquals( "9800", spin( 0 ) );
    assertEquals( "6400", spin( 1 ) );
    assertEquals( "0", spin( 2 ) );
  }

  @Test
  public void speedStepChangesThePeriod() throws Exception {
    click( host.spb[0].getComponent( 1 ) );
    // One up step takes 9800 to 9900, so the step is 100.
    assertEquals( "9900", spin( 0 ) );
    assertEquals( "5.08", shown( "m_Thours" ) );
  }

  @Test
  public void heightMovesTheSatellite() throws Exception {
    type( host.spb[1], "8000" );
    assertEquals( new Point( 0, -39 ), onEdt( () -> earth().m_sat.getRefPoint() ) );
    assertNotEquals( "4.56", shown( "m_Thours" ) );
  }

  @Test
  public void anglesNearTheVerticalArePushedOut() throws Exception {
    // Pairs of typed value and expected shown value; the typed value also serves as the assertion
    // message.
    String[][] cases = { { "85", "100" }, { "95", "80" }, { "-85", "-100" }, { "-95", "-80" },
      { "60", "60" } };
    for( String[] c : cases ) {
      type( host.spb[2], c[0] );
      assertEquals( c[0], c[1], spin( 2 ) );
    }
  }

  @Test
  public void draggingTheSatelliteSetsTheHeight() throws Exception {
    // Host coordinates, relative to the applet's top left on screen.
    drag( 128, 47, 128, 10 );
    assertEquals( "9909", spin( 1 ) );
    assertEquals( new Point( 0, -48 ), onEdt( () -> earth().m_sat.getRefPoint() ) );
  }

  @Test
  public void draggingTheArrowHoldsTheSpeed() throws Exception {
    // A 60-pixel drag to the right yields 12000 while the third box stays 0.
    drag( 177, 47, 237, 47 );
    assertEquals( "12000", spin( 0 ) );
    assertEquals( "0", spin( 2 ) );
    drag( 188, 47, 128, 47 );
    assertEquals( "7000", spin( 0 ) );
  }

  @Test
  public void draggingTheEarthKeepsItInside() throws Exception {
    drag( 128, 90, 0, 420 );
    assertEquals( new Point( 27, 367 ), onEdt( () -> earth().getRefPoint() ) );
  }

  @Test
  public void runCountsTimeAndResetBringsItBack() throws Exception {
    click( button( "Run" ) );
    // Waits for more than five view ticks, then checks that the first spin box is locked while
    // running and unlocked again after Reset.
    waitFor( () -> host.m_view.tick > 5 );
    assertFalse( onEdt( () -> host.spb[0].isEnabled() ) );
    assertNotEquals( "0.0 ", shown( "m_tHours" ) );
    click( button( "Reset" ) );
    assertEquals( "0.00", shown( "m_tHours" ) );
    assertTrue( onEdt( () -> host.spb[0].isEnabled() ) );
  }

  @Test
  public void slowLaunchFallsAndEndsTheFlight() throws Exception {
    type( host.spb[0], "7000" );
    Button run = button( "Run" );
    click( run );
    // Runs on the event thread through waitFor; Run becoming disabled marks the end of the flight.
    waitFor( () -> !run.isEnabled() );
    int tick = host.m_view.tick;
    Thread.sleep( 300 );
    // No tick in 300 ms shows that the view stopped advancing.
    assertEquals( tick, host.m_view.tick );
  }

  @Test
  public void noPeriodForAHyperbola() throws Exception {
    // Publishes the value directly rather than through a spin box.
    onEdt( () -> { host.publishEvent( Data.evtV_abs, 12000.0 ); return null; } );
    assertEquals( "hyperbola", shown( "m_orb" ) );
    assertTrue( visible( "m_aper" ) );
    assertFalse( visible( "m_Thours" ) );
  }

  @Test
  public void russianTextsUnderARussianLocale() {
    Locale locale = Locale.getDefault();
    try {
      // getBundle without a locale uses the default, so the default is switched; the finally block
      // restores it so later tests are unaffected.
      Locale.setDefault( new Locale( "ru" ) );
      ResourceBundle ru = ResourceBundle.getBundle( "daltevex.objava3sim.satellit.Resources" );
      assertEquals( "эллипс", ru.getString( "Ellipse" ) );
      Locale.setDefault( Locale.ENGLISH );
      ResourceBundle en = ResourceBundle.getBundle( "daltevex.objava3sim.satellit.Resources" );
      assertEquals( "ellipse", en.getString( "Ellipse" ) );
    } finally {
      Locale.setDefault( locale );
    }
  }
}
