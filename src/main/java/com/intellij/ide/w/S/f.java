/*
 * Gathers EventPair values from typed fields through chained calls to with; build returns a copy,
 * so later additions don't change a list already built.
 */
package com.intellij.ide.w.S;

import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.EventPair;
import java.util.ArrayList;
import java.util.List;

/** Collects the field values of one licensing statistics event. */
public class f {
  private final List<EventPair<?>> pairs = new ArrayList<>();

  /**
   * key is ignored; returning this lets calls chain.
   */
  public <T> f with(EventField<T> field, long key, T value) {
    pairs.add(field.with(value));
    return this;
  }

  public List<EventPair<?>> build(long key) {
    return new ArrayList<>(pairs);
  }
}
