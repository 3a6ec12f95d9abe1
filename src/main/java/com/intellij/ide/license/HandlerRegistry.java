package com.intellij.ide.license;

/** The handlers of a task's view. */
public class HandlerRegistry {
  private final BaseTask task;
  private final ConnectionContext view;

  public HandlerRegistry(long key, BaseTask task, ConnectionContext view) {
    this.task = task;
    this.view = view;
  }
}
