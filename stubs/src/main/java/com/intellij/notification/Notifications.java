// Host stand-in: the notification bus; a notified notification is logged and kept by the notifications manager until it expires.
package com.intellij.notification;

public interface Notifications {
  final class Bus {
    public static void notify(Notification notification) {
      NotificationsManager.getNotificationsManager().add(notification);
      notification.notify(null);
    }
  }
}
