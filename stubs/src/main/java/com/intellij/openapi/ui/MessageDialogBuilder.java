// Host stand-in: the platform's builder of yes/no and message dialogs, on Swing's option panes.
package com.intellij.openapi.ui;

import java.awt.Component;
import javax.swing.JOptionPane;

public abstract class MessageDialogBuilder {
  protected final String title;
  protected final String message;

  protected MessageDialogBuilder(String title, String message) {
    this.title = title;
    this.message = message;
  }

  public static YesNo yesNo(String title, String message) {
    return new YesNo(title, message);
  }

  public static final class YesNo extends MessageDialogBuilder {
    private String yesText = "Yes";
    private String noText = "No";

    private YesNo(String title, String message) {
      super(title, message);
    }

    public YesNo yesText(String yesText) {
      this.yesText = yesText;
      return this;
    }

    public YesNo noText(String noText) {
      this.noText = noText;
      return this;
    }

    public boolean ask(Component parent) {
      String[] options = {yesText, noText};
      return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
          options, yesText) == 0;
    }
  }

  public static final class Message extends MessageDialogBuilder {
    private String[] buttons = new String[0];

    public Message(String title, String message) {
      super(title, message);
    }

    public Message buttons(String... buttons) {
      this.buttons = buttons;
      return this;
    }

    /**
     * The project is ignored in this stub; only the parent places the dialog.
     */
    public String show(com.intellij.openapi.project.Project project, Component parent) {
      int index = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null,
          buttons, buttons.length > 0 ? buttons[0] : null);
      return index < 0 ? null : buttons[index];
    }
  }
}
