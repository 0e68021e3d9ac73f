package daltevex.objava3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Framework stand-in: the host's event publisher. An event goes at once, in subscription order,
 * to every subscriber of its name but the excepted one.
 */
public class EventPublisher {
  private final Map<String, List<EventSubscriber>> subscribers = new HashMap<>();

  public void subscribe( String name, EventSubscriber subscriber ) {
    subscribers.computeIfAbsent( name, k -> new ArrayList<>() ).add( subscriber );
  }

  public void publish( String name, Object event, EventSubscriber except ) {
    List<EventSubscriber> list = subscribers.get( name );
    if( list == null )
      return;
    for( EventSubscriber s : new ArrayList<>( list ) )
      if( s != except )
        s.receiveEvent( event );
  }
}
