// Host stand-in: the platform's modal dialog: a Swing dialog with the center panel of its subclass and OK/Cancel buttons.
package com.intellij.openapi.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  private JDialog dialog;
  private String title = "";
  private int exitCode = CANCEL_EXIT_CODE;

  protected DialogWrapper(boolean canBeParent) {
  }

  protected abstract JComponent createCenterPanel();

  public void setTitle(String title) {
    this.title = title;
    if (dialog != null) dialog.setTitle(title);
  }

  protected void init() {
    dialog = new JDialog((Frame)null, title, true);
    JButton ok = new JButton("OK");
    ok.addActionListener(e -> close(OK_EXIT_CODE));
    JButton cancel = new JButton("Cancel");
    cancel.addActionListener(e -> close(CANCEL_EXIT_CODE));
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    dialog.getContentPane().add(createCenterPanel(), BorderLayout.CENTER);
    dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    dialog.getRootPane().setDefaultButton(ok);
  }

  public void show() {
    dialog.pack();
    dialog.setLocationRelativeTo(null);
    dialog.setVisible(true);
  }

  public int getExitCode() {
    return exitCode;
  }

  public void close(int exitCode) {
    this.exitCode = exitCode;
    dialog.dispose();
  }
}
