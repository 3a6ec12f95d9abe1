// Host stand-in: an action offered in a notification.
package com.intellij.notification;

public abstract class NotificationAction {
}
