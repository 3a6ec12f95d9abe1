// Host stand-in: holds the application session of the frontend once the host has created it.
package com.intellij.openapi.client;

public final class ClientSessionsManager {
  private static volatile ClientAppSession appSession;

  public static ClientAppSession getAppSession() {
    return appSession;
  }

  public static void setAppSession(ClientAppSession session) {
    appSession = session;
  }
}
