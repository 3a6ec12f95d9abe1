// Host stand-in: the platform's message dialogs, on Swing's option panes.
package com.intellij.openapi.ui;

import java.awt.Component;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public final class Messages {
  public static Icon getErrorIcon() {
    return UIManager.getIcon("OptionPane.errorIcon");
  }

  public static void showMessageDialog(Component parent, String message, String title, Icon icon) {
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE, icon);
  }

  /** Shows the buttons and answers the index of the one pressed, -1 if the dialog was closed. */
  public static int showDialog(Component parent, String message, String title, String[] options, int defaultOptionIndex, Icon icon) {
    return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, icon,
        options, options.length > defaultOptionIndex ? options[defaultOptionIndex] : null);
  }
}
