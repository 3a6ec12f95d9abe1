package com.intellij.ide.w.w;

import com.intellij.openapi.ui.DialogWrapper;
import javax.swing.JComponent;
import javax.swing.JPanel;

/** The dialog asking what to do when no licence was chosen. */
public class pz extends DialogWrapper {
  private final t context;

  pz(t context, long key) {
    super(true);
    this.context = context;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JPanel();
  }
}
