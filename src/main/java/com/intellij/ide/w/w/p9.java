/*
 * Shows a single message as a plain label in a DialogWrapper.
 */
package com.intellij.ide.w.w;

import com.intellij.openapi.ui.DialogWrapper;
import javax.swing.JComponent;
import javax.swing.JLabel;

/** A dialog showing one licensing message. */
public class p9 extends DialogWrapper {
  private final String message;

  p9(long key, String message) {
    super(true);
    this.message = message;
    // init must come after message is set, because it builds the center panel, which reads
    // message.
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel(message);
  }
}
