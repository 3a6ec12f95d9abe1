/*
 * Holds a title and the action it offers, both fixed at construction; the nested interface is the
 * callback the action runs, with one untyped argument.
 */
package com.intellij.ide.remote.session.model;

/** An action offered with a status message. */
public final class ActionItem {
  private final String title;
  private final Action action;

  public ActionItem(String title, Action action) {
    this.title = title;
    this.action = action;
  }

  public String getTitle() {
    return title;
  }

  public Action getAction() {
    return action;
  }

  public interface Action {
    void perform(Object connectionRegistry);
  }
}
