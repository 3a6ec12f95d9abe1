// Host stand-in: runs its listeners when the JVM reports that a heap pool passed its usage threshold.
package com.intellij.openapi.util;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryNotificationInfo;
import java.lang.management.MemoryPoolMXBean;
import java.lang.management.MemoryType;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.management.NotificationEmitter;

public final class LowMemoryWatcher {
  private static final List<LowMemoryWatcher> WATCHERS = new CopyOnWriteArrayList<>();

  static {
    for (MemoryPoolMXBean pool : ManagementFactory.getMemoryPoolMXBeans()) {
      if (pool.getType() == MemoryType.HEAP && pool.isUsageThresholdSupported() && pool.getUsage().getMax() > 0) {
        pool.setUsageThreshold((long)(pool.getUsage().getMax() * 0.95));
      }
    }
    ((NotificationEmitter)ManagementFactory.getMemoryMXBean()).addNotificationListener((notification, handback) -> {
      if (MemoryNotificationInfo.MEMORY_THRESHOLD_EXCEEDED.equals(notification.getType())) {
        for (LowMemoryWatcher watcher : WATCHERS) watcher.runnable.run();
      }
    }, null, null);
  }

  private final Runnable runnable;

  private LowMemoryWatcher(Runnable runnable) {
    this.runnable = runnable;
  }

  /**
   * Watchers stay registered until stop() here, while the platform holds them weakly, so a watcher
   * nobody references stops being called.
   */
  public static LowMemoryWatcher register(Runnable runnable) {
    LowMemoryWatcher watcher = new LowMemoryWatcher(runnable);
    WATCHERS.add(watcher);
    return watcher;
  }

  public void stop() {
    WATCHERS.remove(this);
  }
}
