package com.intellij.ide.w.E;

/** A licensed session of a product, kept by the licensing service under its name. */
public abstract class r {
  /** The override token of the licensing run; none is set. */
  public static String w() {
    return null;
  }
}
