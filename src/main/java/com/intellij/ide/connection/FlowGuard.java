package com.intellij.ide.connection;

/** The flow flags of the connecting dialog. */
public final class FlowGuard {
  private static int bypass;
  private static int active = 1;

  public static int bypass() {
    return bypass;
  }

  public static int active() {
    return active;
  }
}
