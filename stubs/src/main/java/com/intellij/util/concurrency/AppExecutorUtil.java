// Host stand-in: the application's shared pool of background threads.
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Scheduled tasks run on the single scheduler thread here, while the platform hands them on to its
 * pooled threads.
 */
public final class AppExecutorUtil {
  private static final ExecutorService APP_EXECUTOR = Executors.newCachedThreadPool(runnable -> {
    Thread thread = new Thread(runnable, "ApplicationImpl pooled thread");
    thread.setDaemon(true);
    return thread;
  });

  private static final ScheduledExecutorService APP_SCHEDULED_EXECUTOR = Executors.newSingleThreadScheduledExecutor(runnable -> {
    Thread thread = new Thread(runnable, "ApplicationImpl scheduled thread");
    thread.setDaemon(true);
    return thread;
  });

  public static ScheduledExecutorService getAppScheduledExecutorService() {
    return APP_SCHEDULED_EXECUTOR;
  }

  public static ExecutorService getAppExecutorService() {
    return APP_EXECUTOR;
  }
}
