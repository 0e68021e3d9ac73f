package daltevex.objava3;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;

import daltevex.controls.CUtil;

/**
 * Framework stand-in: a number field with up and down buttons. A step or a typed value (Enter) is
 * held to min..max, shown and published under evtOut; a value received under evtIn is shown and
 * kept without being published again.
 */
public class SpinBox extends Panel implements EventSubscriber {
  private final SimWindow window;
  private final TextField field = new TextField();
  private final Button up = new Button( "\u25b2" );
  private final Button down = new Button( "\u25bc" );
  private final double min, max;
  private final String evtOut;
  private final int digits;
  private double value;

  public SpinBox( SimWindow window, Point pos, Dimension size, double value, double min,
    double max, double step, String evtOut, String evtIn, int digits ) {
    super( null );
    this.window = window;
    this.value = value;
    this.min = min;
    this.max = max;
    this.evtOut = evtOut;
    this.digits = digits;
    int b = size.width - 16, h = size.height / 2;
    setBounds( pos.x, pos.y, size.width, size.height );
    field.setBounds( 0, 0, b, size.height );
    up.setBounds( b, 0, 16, h );
    down.setBounds( b, h, 16, size.height - h );
    add( field );
    add( up );
    add( down );
    showValue( value );
    field.addActionListener( e -> {
      try {
        set( Double.parseDouble( field.getText().trim() ) );
      } catch( NumberFormatException x ) {
        showValue( this.value );
      }
    } );
    up.addActionListener( e -> set( this.value + step ) );
    down.addActionListener( e -> set( this.value - step ) );
    window.area.add( this );
    window.subscribe( evtIn, this );
  }

  private void set( double v ) {
    value = Math.max( min, Math.min( max, v ) );
    showValue( value );
    window.publishEvent( evtOut, value, this );
  }

  private void showValue( double v ) {
    field.setText( CUtil.fString( v, digits ) );
  }

  public void receiveEvent( Object event ) {
    value = (Double) event;
    showValue( value );
  }

  public void setEnabled( boolean b ) {
    super.setEnabled( b );
    field.setEnabled( b );
    up.setEnabled( b );
    down.setEnabled( b );
  }
}
