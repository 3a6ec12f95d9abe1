// Host stand-in: one subscriber's connection to the message bus.
package com.intellij.util.messages;

public interface MessageBusConnection {
  <L> void subscribe(Topic<L> topic, L handler);

  void disconnect();
}
