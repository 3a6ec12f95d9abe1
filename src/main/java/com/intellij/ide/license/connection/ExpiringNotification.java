package com.intellij.ide.license.connection;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;

/** A licence notification that a later one of the same kind expires. */
public class ExpiringNotification extends Notification {
  public ExpiringNotification(String title, String content, long key, NotificationType type) {
    super(ExpiringNotification.class.getName(), title, content, type);
  }
}
