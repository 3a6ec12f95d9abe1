// Host stand-in: the session of a connected client for one open project.
package com.intellij.openapi.client;

import com.intellij.openapi.project.Project;

public class ClientProjectSession {
  private final Project project;
  private final ClientAppSession appSession;

  public ClientProjectSession(Project project, ClientAppSession appSession) {
    this.project = project;
    this.appSession = appSession;
  }

  public Project getProject() {
    return project;
  }

  public ClientAppSession getAppSession() {
    return appSession;
  }
}
