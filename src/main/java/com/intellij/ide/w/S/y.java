package com.intellij.ide.w.S;

/** The flow flags of the licensing statistics. */
public class y {
  private static int p;
  private static int w;

  public static int p() {
    return p;
  }

  public static void p(int value) {
    p = value;
  }

  public static int w() {
    return w;
  }
}
