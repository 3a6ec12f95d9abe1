// Host stand-in: the IDE's directories.
package com.intellij.openapi.application;

import java.nio.file.Path;

public final class PathManager {
  /** The config directory the IDE was started with. */
  public static Path getOriginalConfigDir() {
    String dir = System.getProperty("idea.config.path");
    return dir != null ? Path.of(dir) : Path.of(System.getProperty("user.home"), ".config", "JetBrains", "JetBrainsClient");
  }
}
