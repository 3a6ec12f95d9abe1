// Host stand-in: protocol model of files of the client's file system dropped onto a project view node.
package com.jetbrains.codeWithMe.model;

import com.jetbrains.rd.ide.model.RdDndActionType;
import com.jetbrains.rd.ide.model.RdDndOrderType;
import java.util.List;

public class DndFileFromClientFsToBackend extends AbstractRdProjectViewDndAction {
  private final List<String> files;
  private final long target;

  public DndFileFromClientFsToBackend(List<String> files, long target, RdDndActionType actionType, RdDndOrderType orderType) {
    super(actionType, orderType);
    this.files = files;
    this.target = target;
  }

  public List<String> getFiles() {
    return files;
  }

  public long getTarget() {
    return target;
  }
}
