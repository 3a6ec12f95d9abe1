package com.intellij.ide.remote.session;

/** The flow flags of a links page. */
public final class FlowState {
  private static int current;
  private static int active = 1;

  public static int current() {
    return current;
  }

  public static int active() {
    return active;
  }
}
