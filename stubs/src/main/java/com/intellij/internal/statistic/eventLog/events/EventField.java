// Host stand-in: a field of a usage statistics event.
package com.intellij.internal.statistic.eventLog.events;

public class EventField<T> {
  public EventPair<T> with(T data) {
    return new EventPair<>(this, data);
  }
}
