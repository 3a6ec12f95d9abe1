// Host stand-in: a usage statistics event field with its value.
package com.intellij.internal.statistic.eventLog.events;

public class EventPair<T> {
  private final EventField<T> field;
  private final T data;

  public EventPair(EventField<T> field, T data) {
    this.field = field;
    this.data = data;
  }

  public T getData() {
    return data;
  }
}
