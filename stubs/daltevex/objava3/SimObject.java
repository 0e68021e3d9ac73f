package daltevex.objava3;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.util.ArrayList;
import java.util.List;

/**
 * Framework stand-in: a drawn object, a node of a tree with a parent and a reference point relative
 * to the parent's. Its events go through the host's publisher; it is drawn by {@link #paint} with
 * the origin at its reference point, then its children in the order they were made.
 */
public class SimObject {
  final SimObject parent;
  final List<SimObject> children = new ArrayList<>();
  private Point ref;
  private boolean visible = true;
  private MouseAdapter mouse;

  public SimObject( SimObject parent, Point refPoint ) {
    this.parent = parent;
    ref = new Point( refPoint );
    if( parent != null )
      parent.children.add( this );
  }

  private HostPanel host() {
    SimObject o = this;
    while( o.parent != null )
      o = o.parent;
    return (HostPanel) o;
  }

  public void subscribe( String name, EventSubscriber subscriber ) {
    host().getEventPublisher().subscribe( name, subscriber );
  }

  public void publishEvent( String name, Object event ) {
    publishEvent( name, event, null );
  }

  public void publishEvent( String name, Object event, EventSubscriber except ) {
    host().getEventPublisher().publish( name, event, except );
  }

  public void setRefPoint( int x, int y ) {
    ref = new Point( x, y );
  }

  public Point getRefPoint() {
    return new Point( ref );
  }

  public void setVisible( boolean mode ) {
    visible = mode;
  }

  public void paint( Graphics g ) {}

  /** The window this object is drawn in. */
  public SimWindow getWindow() {
    return parent instanceof SimWindow ? (SimWindow) parent : parent.getWindow();
  }

  /** Where this object's reference point lies in its window. */
  public Point getOrigin() {
    Point p = parent.getOrigin();
    p.translate( ref.x, ref.y );
    return p;
  }

  /** Gives the mouse presses on this object's window to a drag handler (daltevex.objava3.more). */
  public void setMouseHandler( MouseAdapter handler ) {
    mouse = handler;
  }

  /** Draws this object and its children. */
  void draw( Graphics g ) {
    Point r = ref;
    if( !visible )
      return;
    g.translate( r.x, r.y );
    paint( g );
    for( SimObject c : children )
      c.draw( g );
    g.translate( -r.x, -r.y );
  }

  /** Adds the drag handlers of this visible object and its children, in drawing order. */
  void collectHandlers( List<MouseAdapter> list ) {
    if( !visible )
      return;
    if( mouse != null )
      list.add( mouse );
    for( SimObject c : children )
      c.collectHandlers( list );
  }
}
