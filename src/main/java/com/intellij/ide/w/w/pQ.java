package com.intellij.ide.w.w;

import java.awt.Frame;
import javax.swing.Icon;
import javax.swing.JDialog;

/** The licensing error dialog with its buttons; the exit code is the index of the button pressed, -1 if none. */
public class pQ extends JDialog {
  private final String message;
  private final String[] buttons;
  private final Icon icon;
  private int exitCode = -1;

  public pQ(Frame owner, long key, String message, String title, String[] buttons, int defaultButton, Icon icon) {
    super(owner, title, true);
    this.message = message;
    this.buttons = buttons;
    this.icon = icon;
  }

  public int getExitCode() {
    return exitCode;
  }
}
