// Host stand-in: the notification panel of the platform, here only its status kinds.
package com.intellij.ui;

import javax.swing.JPanel;

public class EditorNotificationPanel extends JPanel {
  public enum Status {
    Info,
    Success,
    Warning,
    Error
  }
}
