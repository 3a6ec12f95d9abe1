// Host stand-in: protocol model of an icon, by its resource path.
package com.jetbrains.rd.ide.model;

public class IconModel {
  private final String path;

  public IconModel(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }
}
