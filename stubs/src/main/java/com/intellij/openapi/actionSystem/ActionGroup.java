// Host stand-in: a group of actions.
package com.intellij.openapi.actionSystem;

public abstract class ActionGroup extends AnAction {
  @Override
  public void actionPerformed(AnActionEvent e) {
  }
}
