package com.intellij.ide.w.w.w;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

/** The action that writes to the licensing support. */
class K extends AbstractAction {
  private final j owner;

  K(j owner, String title) {
    super(title);
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.openUrl(0L);
  }
}
