// Host stand-in: the IDE application, with its user data and its event thread.
package com.intellij.openapi.application;

import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.swing.SwingUtilities;

public class Application {
  private final Map<Object, Object> userData = new ConcurrentHashMap<>();
  private final com.intellij.util.messages.MessageBus messageBus = new com.intellij.util.messages.MessageBus();

  /**
   * This stub always returns false, unlike the platform, which returns true once the application
   * is disposed.
   */
  public boolean isDisposed() {
    return false;
  }

  public com.intellij.util.messages.MessageBus getMessageBus() {
    return messageBus;
  }

  public boolean isHeadlessEnvironment() {
    return GraphicsEnvironment.isHeadless();
  }

  public <T> T getUserData(com.intellij.openapi.util.Key<T> key) {
    @SuppressWarnings("unchecked") T value = (T)userData.get(key);
    return value;
  }

  public <T> void putUserData(com.intellij.openapi.util.Key<T> key, T value) {
    if (value == null) userData.remove(key); else userData.put(key, value);
  }

  public void invokeAndWait(Runnable runnable) {
    if (SwingUtilities.isEventDispatchThread()) {
      runnable.run();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(runnable);
    }
    catch (InterruptedException | InvocationTargetException e) {
      throw new RuntimeException(e);
    }
  }
}
