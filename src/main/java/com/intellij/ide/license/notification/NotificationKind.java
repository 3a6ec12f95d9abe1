package com.intellij.ide.license.notification;

/** The kind of a licence notification. */
public interface NotificationKind {
}
