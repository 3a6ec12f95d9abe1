// Host stand-in: protocol model of project view items dragged out to the client's file system.
package com.jetbrains.codeWithMe.model;

import com.jetbrains.rd.ide.model.RdDndActionType;
import com.jetbrains.rd.ide.model.RdDndOrderType;
import java.util.List;

@Deprecated
public class DndFileFromBackendToClientFs extends AbstractRdProjectViewDndAction {
  private final List<Long> items;

  public DndFileFromBackendToClientFs(List<Long> items, RdDndActionType actionType, RdDndOrderType orderType) {
    super(actionType, orderType);
    this.items = items;
  }

  public List<Long> getItems() {
    return items;
  }
}
