package com.intellij.ide.remote.session;

/** The flow flag of a session view. */
public final class ControlFlags {
  private static int current;

  public static int current() {
    return current;
  }
}
