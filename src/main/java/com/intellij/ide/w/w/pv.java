/*
 * A DialogWrapper that stores its licensing context and shows an empty panel as content; key is
 * ignored.
 */
package com.intellij.ide.w.w;

import com.intellij.openapi.ui.DialogWrapper;
import javax.swing.JComponent;
import javax.swing.JPanel;

/** The licence dialog of a licensing context. */
public class pv extends DialogWrapper {
  private final t context;

  pv(long key, t context) {
    super(true);
    this.context = context;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JPanel();
  }
}
