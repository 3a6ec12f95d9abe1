// Host stand-in: the usage statistics of connections; each event is kept in a log.
package com.jetbrains.rd.platform.codeWithMe.statistics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CodeWithMeLifecycleUsagesCollector {
  public static final List<String> events = new CopyOnWriteArrayList<>();

  public static final class CodeWithMeLifecycleLogger {
    public static void onReconnectionSucceeded(String connectionType, boolean isClient, String project, int pingDirect, int pingUiThread,
                                               long durationMs, String host, String flowType) {
      events.add("reconnected " + connectionType + " " + project + " " + host + " " + flowType + " in " + durationMs + " ms");
    }

    public static void onReconnectionFailed(String connectionType, boolean isClient, String project, int pingDirect, int pingUiThread) {
      events.add("reconnection failed " + connectionType + " " + project);
    }
  }
}
