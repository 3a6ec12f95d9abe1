package com.intellij.ide.connection;

import com.intellij.openapi.Disposable;
import javax.swing.JPanel;

/** The center panel of the connecting dialog, bound to the connection's controller. */
public class Context extends JPanel implements Disposable {
  private final SessionState controller;
  private final ConnectionDialog dialog;

  Context(int keyHigh, SessionState controller, ConnectionDialog dialog, short keyMiddle, short keyLow) {
    this.controller = controller;
    this.dialog = dialog;
  }

  @Override
  public void dispose() {
  }
}
