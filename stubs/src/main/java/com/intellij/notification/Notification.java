// Host stand-in: a notification of a group; showing it writes it to the log of its group.
package com.intellij.notification;

import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;

public class Notification {
  private final String groupId;
  private final String title;
  private final String content;
  private final NotificationType type;
  private final java.util.List<NotificationAction> actions = new java.util.ArrayList<>();

  public Notification(String groupId, String title, String content, NotificationType type) {
    this.groupId = groupId;
    this.title = title;
    this.content = content;
    this.type = type;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public NotificationType getType() {
    return type;
  }

  public Notification addAction(NotificationAction action) {
    actions.add(action);
    return this;
  }

  public void expire() {
    NotificationsManager.getNotificationsManager().remove(this);
  }

  /**
   * Unlike the platform, which posts the notification on the bus, this only logs "title: content",
   * at warn for WARNING and at info otherwise.
   */
  public void notify(Project project) {
    Logger logger = Logger.getInstance(groupId);
    if (type == NotificationType.WARNING) logger.warn(title + ": " + content); else logger.info(title + ": " + content);
  }
}
