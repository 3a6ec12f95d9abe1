package com.intellij.ide.license;

/** A licence notification read from its XML. */
public class NotificationData {
}
