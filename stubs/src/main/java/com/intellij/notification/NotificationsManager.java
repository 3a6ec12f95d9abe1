// Host stand-in: the notifications shown and not expired yet.
package com.intellij.notification;

import com.intellij.openapi.project.Project;
import java.lang.reflect.Array;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NotificationsManager {
  private static final NotificationsManager INSTANCE = new NotificationsManager();
  private final List<Notification> shown = new CopyOnWriteArrayList<>();

  public static NotificationsManager getNotificationsManager() {
    return INSTANCE;
  }

  void add(Notification notification) {
    shown.add(notification);
  }

  void remove(Notification notification) {
    shown.remove(notification);
  }

  /**
   * This stub ignores the project, unlike the platform, which returns only that project's
   * notifications.
   */
  public <T extends Notification> T[] getNotificationsOfType(Class<T> type, Project project) {
    List<Notification> matching = shown.stream().filter(type::isInstance).toList();
    @SuppressWarnings("unchecked") T[] result = (T[]) Array.newInstance(type, matching.size());
    return matching.toArray(result);
  }
}
