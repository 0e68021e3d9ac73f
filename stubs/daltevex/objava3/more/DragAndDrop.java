package daltevex.objava3.more;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import daltevex.objava3.EventSubscriber;

/**
 * Framework stand-in: drags an object by its rectangle while it and this handler are visible.
 * Each new reference point goes through the convertor, is set and published under evtOut; a Point
 * received under evtIn moves the object.
 */
public class DragAndDrop extends MouseAdapter implements EventSubscriber {
  private final RectRegion obj;
  private final String evtOut;
  private PointConvertor convertor;
  private boolean visible = true;
  private Point grab;

  public DragAndDrop( RectRegion obj, String evtOut ) {
    this( obj, evtOut, null );
  }

  public DragAndDrop( RectRegion obj, String evtOut, String evtIn ) {
    this.obj = obj;
    this.evtOut = evtOut;
    obj.setMouseHandler( this );
    if( evtIn != null )
      obj.subscribe( evtIn, this );
  }

  public void setPointConvertor( PointConvertor convertor ) {
    this.convertor = convertor;
  }

  public void setVisible( boolean mode ) {
    visible = mode;
  }

  public void mousePressed( MouseEvent e ) {
    Point o = obj.getOrigin();
    grab = new Point( e.getX() - o.x, e.getY() - o.y );
    if( visible && obj.rect.contains( grab ) )
      e.consume();
  }

  public void mouseDragged( MouseEvent e ) {
    Point o = obj.getOrigin(), r = obj.getRefPoint();
    Point p = new Point( r.x + e.getX() - o.x - grab.x, r.y + e.getY() - o.y - grab.y );
    if( convertor != null )
      p = convertor.convert( p );
    obj.setRefPoint( p.x, p.y );
    obj.publishEvent( evtOut, p, this );
  }

  public void receiveEvent( Object event ) {
    Point p = (Point) event;
    obj.setRefPoint( p.x, p.y );
  }
}
