// Host stand-in: the popup menu of an action group.
package com.intellij.openapi.actionSystem;

import javax.swing.JPopupMenu;

public final class ActionPopupMenu {
  private final JPopupMenu component = new JPopupMenu();

  public JPopupMenu getComponent() {
    return component;
  }
}
