package daltevex.objava3;

/**
 * Framework stand-in: what receives the events published under a name it subscribed to.
 */
public interface EventSubscriber {
  void receiveEvent( Object event );
}
