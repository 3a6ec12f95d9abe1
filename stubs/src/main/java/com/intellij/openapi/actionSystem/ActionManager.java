// Host stand-in: creates the popup menus of action groups.
package com.intellij.openapi.actionSystem;

public final class ActionManager {
  private static final ActionManager INSTANCE = new ActionManager();

  public static ActionManager getInstance() {
    return INSTANCE;
  }

  public ActionPopupMenu createActionPopupMenu(String place, ActionGroup group) {
    ActionPopupMenu menu = new ActionPopupMenu();
    menu.getComponent().setLabel(place);
    return menu;
  }
}
