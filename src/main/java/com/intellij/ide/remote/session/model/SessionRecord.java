/*
 * An immutable record of a status text, its action items and whether it may be closed.
 */
package com.intellij.ide.remote.session.model;

import java.util.List;

/** A status message of a session with the actions offered with it. */
public final class SessionRecord {
  private final String status;
  private final List<ActionItem> actionItems;
  private final boolean closable;

  public SessionRecord(String status, List<ActionItem> actionItems, boolean closable) {
    this.status = status;
    // List.copyOf takes a snapshot, so later changes to the caller's list don't show here; it
    // throws NullPointerException if the list or any element is null.
    this.actionItems = List.copyOf(actionItems);
    this.closable = closable;
  }

  public String getStatus() {
    return status;
  }

  public List<ActionItem> getActionItems() {
    return actionItems;
  }

  public boolean canClose() {
    return closable;
  }
}
