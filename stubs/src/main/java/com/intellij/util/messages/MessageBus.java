// Host stand-in: the application message bus; a topic's publisher calls every connected handler of it.
package com.intellij.util.messages;

import com.intellij.openapi.Disposable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps one flat table of handlers and calls them in the order they subscribed. It has no child
 * buses, so a topic's broadcast direction, which the platform bus follows, has no effect here.
 */
public class MessageBus {
  private final Map<Topic<?>, List<Object>> handlers = new ConcurrentHashMap<>();

  public MessageBusConnection connect(Disposable parentDisposable) {
    MessageBusConnection connection = new MessageBusConnection() {
      private final List<Map.Entry<Topic<?>, Object>> subscribed = new CopyOnWriteArrayList<>();

      @Override
      public <L> void subscribe(Topic<L> topic, L handler) {
        handlers.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(handler);
        subscribed.add(Map.entry(topic, handler));
      }

      @Override
      public void disconnect() {
        for (Map.Entry<Topic<?>, Object> entry : subscribed) handlers.get(entry.getKey()).remove(entry.getValue());
        subscribed.clear();
      }
    };
    com.intellij.openapi.util.Disposer.register(parentDisposable, connection::disconnect);
    return connection;
  }

  public MessageBusConnection simpleConnect() {
    return connect(() -> {});
  }

  public <L> L syncPublisher(Topic<L> topic) {
    Class<L> listenerClass = topic.getListenerClass();
    Object publisher = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class<?>[]{listenerClass}, (proxy, method, args) -> {
      if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
      for (Object handler : handlers.getOrDefault(topic, List.of())) {
        try {
          method.invoke(handler, args);
        }
        catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
      return null;
    });
    return listenerClass.cast(publisher);
  }
}
