// Host stand-in: a usage statistics event with two fields; events are counted.
package com.intellij.internal.statistic.eventLog.events;

import java.util.concurrent.atomic.AtomicInteger;

public class EventId2<T1, T2> {
  private final AtomicInteger logged = new AtomicInteger();

  public void log(T1 value1, T2 value2) {
    logged.incrementAndGet();
  }
}
