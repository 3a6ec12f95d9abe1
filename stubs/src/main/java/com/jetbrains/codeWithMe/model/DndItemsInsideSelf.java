// Host stand-in: protocol model of project view items dropped onto another project view node.
package com.jetbrains.codeWithMe.model;

import com.jetbrains.rd.ide.model.RdDndActionType;
import com.jetbrains.rd.ide.model.RdDndOrderType;
import java.util.List;

public class DndItemsInsideSelf extends AbstractRdProjectViewDndAction {
  private final List<Long> items;
  private final long target;

  public DndItemsInsideSelf(List<Long> items, long target, RdDndActionType actionType, RdDndOrderType orderType) {
    super(actionType, orderType);
    this.items = items;
    this.target = target;
  }

  public List<Long> getItems() {
    return items;
  }

  public long getTarget() {
    return target;
  }
}
