package daltevex.objava3;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.ImageObserver;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

/**
 * Framework stand-in: a window, an AWT panel at its reference point in the parent window, painted
 * through an off-screen buffer. Mouse drags in it go to the topmost draggable object under the mouse.
 */
public class SimWindow extends SimObject implements ImageObserver {
  private Color bkgColor = Color.lightGray;
  private Image buffer;

  final Panel area = new Panel( null ) {
    public void addNotify() {
      super.addNotify();
      shown();
    }

    public void update( Graphics g ) {
      paint( g );
    }

    public void paint( Graphics g ) {
      SimWindow.this.paintAll();
      g.drawImage( buffer, 0, 0, null );
    }
  };

  public SimWindow( SimWindow parent, Point refPoint, Dimension size ) {
    super( parent, refPoint );
    area.setBounds( refPoint.x, refPoint.y, size.width, size.height );
    if( parent != null )
      parent.area.add( area );
    MouseAdapter drag = new MouseAdapter() {
      private MouseAdapter target;

      public void mousePressed( MouseEvent e ) {
        List<MouseAdapter> handlers = new ArrayList<>();
        for( SimObject c : children )
          c.collectHandlers( handlers );
        target = null;
        for( int i = handlers.size() - 1; i >= 0 && target == null; i-- ) {
          handlers.get( i ).mousePressed( e );
          if( e.isConsumed() )
            target = handlers.get( i );
        }
      }

      public void mouseDragged( MouseEvent e ) {
        if( target != null ) {
          target.mouseDragged( e );
          paintAll();
          flushBuffer();
        }
      }
    };
    area.addMouseListener( drag );
    area.addMouseMotionListener( drag );
  }

  /** A window draws itself, in its own panel, and takes its own drags. */
  void draw( Graphics g ) {}

  void collectHandlers( List<MouseAdapter> list ) {}

  /** Called once the panel can be shown. */
  void shown() {}

  public Point getOrigin() {
    return new Point( 0, 0 );
  }

  /** Fills the background. */
  public void paint( Graphics g ) {
    g.setColor( bkgColor );
    g.fillRect( 0, 0, area.getWidth(), area.getHeight() );
  }

  public void setBkgColor( Color color ) {
    bkgColor = color;
  }

  /** Draws the window and its objects into the buffer. */
  public void paintAll() {
    if( !isCreated() )
      return;
    if( buffer == null )
      buffer = area.createImage( area.getWidth(), area.getHeight() );
    Graphics g = buffer.getGraphics();
    paint( g );
    for( SimObject c : children )
      c.draw( g );
    g.dispose();
  }

  /** Puts the buffer on the screen. */
  public void flushBuffer() {
    Graphics g = area.getGraphics();
    if( g != null && buffer != null ) {
      g.drawImage( buffer, 0, 0, null );
      g.dispose();
    }
  }

  public boolean isCreated() {
    return area.isDisplayable();
  }

  public Dimension getSize() {
    return area.getSize();
  }

  /** Loads an image from the class path, as from the applet's code base. */
  public Image getImage( String file, ImageObserver observer ) {
    try {
      return ImageIO.read( SimWindow.class.getClassLoader().getResource( file ) );
    } catch( IOException e ) {
      throw new UncheckedIOException( file, e );
    }
  }

  /** Images are read whole, so no update is awaited. */
  public boolean imageUpdate( Image img, int flags, int x, int y, int width, int height ) {
    return false;
  }
}
