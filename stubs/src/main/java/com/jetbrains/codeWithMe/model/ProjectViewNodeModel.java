// Host stand-in: protocol model of one project view node as the backend shows it.
package com.jetbrains.codeWithMe.model;

import com.jetbrains.rd.ide.model.RdDndTargetType;

public class ProjectViewNodeModel {
  private final long id;
  private final Long parentId;
  private final String name;
  private final RdDndTargetType dndTargetType;

  public ProjectViewNodeModel(long id, Long parentId, String name, RdDndTargetType dndTargetType) {
    this.id = id;
    this.parentId = parentId;
    this.name = name;
    this.dndTargetType = dndTargetType;
  }

  public long getId() { return id; }

  public Long getParentId() { return parentId; }

  public String getName() { return name; }

  public RdDndTargetType getDndTargetType() { return dndTargetType; }
}
