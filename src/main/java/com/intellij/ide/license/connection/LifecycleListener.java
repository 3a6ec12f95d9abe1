package com.intellij.ide.license.connection;

import com.intellij.ide.AppLifecycleListener;

/** Runs the licensing callback when the application has started. */
public class LifecycleListener implements AppLifecycleListener {
  private final Runnable callback;

  public LifecycleListener(Runnable callback) {
    this.callback = callback;
  }

  @Override
  public void appStarted() {
    callback.run();
  }
}
