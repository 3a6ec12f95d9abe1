// Host stand-in: a usage statistics event with any number of fields; events are counted.
package com.intellij.internal.statistic.eventLog.events;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class VarargEventId {
  private final AtomicInteger logged = new AtomicInteger();

  public void log(List<? extends EventPair<?>> pairs) {
    logged.incrementAndGet();
  }
}
