/*
 * Holder of a licence notification's parsed parts: its kind, group name and id, title and action
 * list. The fields are package-private, so code in this package reads them directly.
 */
package com.intellij.ide.license.connection;

import com.intellij.ide.license.NotificationData;
import com.intellij.ide.license.notification.NotificationKind;
import java.util.List;

/** A licence notification read from its XML: kind, group, title and actions. */
public class NotificationPayload extends NotificationData {
  final NotificationKind kind;
  final String groupName;
  final String title;
  final String groupId;
  final List actions;

  public NotificationPayload(NotificationKind kind, String groupName, String title, String groupId, List actions) {
    this.kind = kind;
    this.groupName = groupName;
    this.title = title;
    this.groupId = groupId;
    // The list is kept by reference, not copied, so later changes the caller makes to it show
    // here.
    this.actions = actions;
  }
}
