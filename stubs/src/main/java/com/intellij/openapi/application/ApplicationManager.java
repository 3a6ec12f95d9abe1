// Host stand-in: where the application is found.
package com.intellij.openapi.application;

public final class ApplicationManager {
  private static final Application APPLICATION = new Application();

  public static Application getApplication() {
    return APPLICATION;
  }
}
