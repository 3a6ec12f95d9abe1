// Host stand-in: protocol model of a project view drag-and-drop that the backend runs.
package com.jetbrains.codeWithMe.model;

import com.jetbrains.rd.ide.model.RdDndActionType;
import com.jetbrains.rd.ide.model.RdDndOrderType;

public abstract class AbstractRdProjectViewDndAction {
  private final RdDndActionType actionType;
  private final RdDndOrderType orderType;

  protected AbstractRdProjectViewDndAction(RdDndActionType actionType, RdDndOrderType orderType) {
    this.actionType = actionType;
    this.orderType = orderType;
  }

  public RdDndActionType getActionType() {
    return actionType;
  }

  public RdDndOrderType getOrderType() {
    return orderType;
  }
}
