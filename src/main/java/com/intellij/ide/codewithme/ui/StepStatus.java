/*
 * Stores one record per settings key and reruns every listener on each change, whichever key
 * changed; a key never shown yields null in the pair.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.ide.remote.session.BrowserSettings;
import com.intellij.ide.remote.session.model.SessionRecord;
import com.intellij.openapi.util.Pair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** The status records of a wizard page; a listener gets the pair of records it follows at once and on each change. */
final class StepStatus {
  private final Map<BrowserSettings, SessionRecord> records = new HashMap<>();
  private final List<Runnable> listeners = new ArrayList<>();

  void addStatusListener(BrowserSettings first, int keyHigh, short keyMid, BrowserSettings second, short keyLow,
                         Consumer<Pair> listener) {
    // Reads the records each time it runs, so every call sees the latest values.
    Runnable update = () -> listener.accept(new Pair<>(records.get(first), records.get(second)));
    listeners.add(update);
    update.run();
  }

  void show(BrowserSettings settings, SessionRecord record) {
    records.put(settings, record);
    listeners.forEach(Runnable::run);
  }

  void clear(long key, BrowserSettings settings, SessionRecord only) {
    // With only null the record is always cleared; otherwise it is cleared only while it is still
    // that same instance, so clearing a replaced record leaves the newer one.
    if (only == null || records.get(settings) == only) show(settings, null);
  }
}
