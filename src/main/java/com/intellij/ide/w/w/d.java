package com.intellij.ide.w.w;

/** The flow flags of the licensing presenter. */
public class d {
  private static int p;
  private static int w;

  public static int p() {
    return p;
  }

  public static int w() {
    return w;
  }
}
