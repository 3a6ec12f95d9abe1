// Host stand-in: protocol model of a project view pane that the backend provides, with its nodes.
package com.jetbrains.codeWithMe.model;

import com.jetbrains.rd.ide.model.IconModel;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProjectViewPaneModel {
  private final String id;
  private final String name;
  private final int weight;
  private final IconModel icon;
  private final String popupActionGroup;
  private final boolean dndEnabled;
  /** The nodes as the backend last sent them. */
  public final List<ProjectViewNodeModel> nodes = new CopyOnWriteArrayList<>();

  public ProjectViewPaneModel(String id, String name, int weight, IconModel icon, String popupActionGroup, boolean dndEnabled) {
    this.id = id;
    this.name = name;
    this.weight = weight;
    this.icon = icon;
    this.popupActionGroup = popupActionGroup;
    this.dndEnabled = dndEnabled;
  }

  public String getId() { return id; }

  public String getName() { return name; }

  public int getWeight() { return weight; }

  public IconModel getIcon() { return icon; }

  public String getPopupActionGroup() { return popupActionGroup; }

  public boolean getDndEnabled() { return dndEnabled; }
}
