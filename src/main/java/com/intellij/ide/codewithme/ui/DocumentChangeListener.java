/*
 * Forwards every edit of the connection panel's field, whether an insert, a removal or an
 * attribute change, to the panel's onStateChanged with all key parts zero.
 */
package com.intellij.ide.codewithme.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Tells the connection panel that the text of its field changed. */
final class DocumentChangeListener implements DocumentListener {
  private final ConnectionPanel panel;

  DocumentChangeListener(ConnectionPanel panel) {
    this.panel = panel;
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    changed();
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    changed();
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
    changed();
  }

  private void changed() {
    panel.onStateChanged(0, (short) 0, (short) 0);
  }
}
