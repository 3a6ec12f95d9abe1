// Host stand-in: an action; a registered shortcut runs it on its component when the update leaves it enabled.
package com.intellij.openapi.actionSystem;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;
import javax.swing.JComponent;

public abstract class AnAction {
  public abstract void actionPerformed(AnActionEvent e);

  public void update(AnActionEvent e) {
  }

  public ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.BGT;
  }

  public final void registerCustomShortcutSet(ShortcutSet shortcutSet, JComponent component) {
    Object key = new Object();
    // The shortcut fires only while this component itself has focus, unlike the platform, where it
    // also fires while a child has focus.
    component.getInputMap(JComponent.WHEN_FOCUSED).put(shortcutSet.getKeyStroke(), key);
    component.getActionMap().put(key, new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent event) {
        AnActionEvent e = new AnActionEvent();
        update(e);
        if (e.getPresentation().isEnabled()) AnAction.this.actionPerformed(e);
      }
    });
  }
}
