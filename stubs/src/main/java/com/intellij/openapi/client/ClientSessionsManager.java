// Host stand-in: holds the application session of the frontend once the host has created it.
package com.intellij.openapi.client;

import com.intellij.openapi.project.Project;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ClientSessionsManager {
  private static volatile ClientAppSession appSession;
  private static final List<ClientProjectSession> projectSessions = new CopyOnWriteArrayList<>();

  public static ClientAppSession getAppSession() {
    return appSession;
  }

  public static void setAppSession(ClientAppSession session) {
    appSession = session;
  }

  public static ClientProjectSession getProjectSession(Project project) {
    for (ClientProjectSession session : projectSessions) {
      if (session.getProject() == project) return session;
    }
    return null;
  }

  public static List<ClientProjectSession> getProjectSessions() {
    return projectSessions;
  }

  public static void addProjectSession(ClientProjectSession session) {
    projectSessions.add(session);
  }
}
