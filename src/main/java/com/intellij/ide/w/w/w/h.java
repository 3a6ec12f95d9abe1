package com.intellij.ide.w.w.w;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

/** The action that opens the licence page. */
class h extends AbstractAction {
  private final j owner;

  h(j owner, String title) {
    super(title);
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.openUrl(0L);
  }
}
