package com.intellij.ide.codewithme.ui;

import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;

/** The banner of a status message on a wizard page. */
final class NotificationBanner extends InlineBanner {
  NotificationBanner(WizardStep<?> step, String html, EditorNotificationPanel.Status status) {
    super(html, status);
  }
}
