// Host stand-in: the IDE's projects; only the default project (the template of new ones) is here.
package com.intellij.openapi.project;

public final class ProjectManager {
  private static final ProjectManager INSTANCE = new ProjectManager();
  private final Project defaultProject = () -> "Default (Template) Project";

  public static ProjectManager getInstance() {
    return INSTANCE;
  }

  public Project getDefaultProject() {
    return defaultProject;
  }
}
