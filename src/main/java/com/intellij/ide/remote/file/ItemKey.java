package com.intellij.ide.remote.file;

/** The name of an item of a remote file task. */
public class ItemKey {
  private final String name;

  public ItemKey(String name, long key) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
