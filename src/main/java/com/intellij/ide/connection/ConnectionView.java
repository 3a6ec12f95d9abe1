package com.intellij.ide.connection;

import javax.swing.JButton;

/** The view of a connection attempt: shown, updated with the state and a status text. */
public interface ConnectionView {
  void showDialog(long key);

  void updateState(boolean enabled, int keyHigh, short keyMiddle, short keyLow);

  void setStatusText(long key, String text);

  JButton getOkButton();
}
