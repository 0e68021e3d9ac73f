package daltevex.objava3;

import java.applet.Applet;

/**
 * Framework stand-in: the applet that makes its host panel in {@link #init()} and destroys it in
 * {@link #destroy()}.
 */
public abstract class SimApplet extends Applet implements HostContainer {
  private HostPanel host;

  public abstract HostPanel createHost();

  public void init() {
    setLayout( null );
    host = createHost();
  }

  public void destroy() {
    host.destroy();
  }
}
