package com.intellij.ide.w.w.w;

/** The flow flags of the licence dialog controller. */
public class D {
  private static int p;
  private static int w;

  public static int p() {
    return p;
  }

  public static int w() {
    return w;
  }
}
