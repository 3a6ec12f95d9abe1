package com.intellij.ide.remote.session;

/** The place where a status record of a step is kept (its error or its info). */
public class BrowserSettings<T> {
  private static int flag;
  private static int checkMode = 1;
  private final String id;

  public BrowserSettings() {
    this("");
  }

  public BrowserSettings(String id) {
    this.id = id;
  }

  @Override
  public String toString() {
    return id;
  }

  public static int flag() {
    return flag;
  }

  public static int branchMode() {
    return flag;
  }

  public static int branchFlag() {
    return flag;
  }

  public static int controlFlag() {
    return flag;
  }

  public static int checkMode() {
    return checkMode;
  }
}
