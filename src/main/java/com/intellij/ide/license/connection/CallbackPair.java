package com.intellij.ide.license.connection;

import java.util.function.Consumer;

/** A task and the callback that gets it once it ran. */
public class CallbackPair {
  final Consumer successCallback;
  final Runnable task;

  public CallbackPair(Consumer successCallback, Runnable task) {
    this.successCallback = successCallback;
    this.task = task;
  }
}
