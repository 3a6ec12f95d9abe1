package com.intellij.ide.consent;

/** The flow flags of the consent property. */
public final class FlowFlags {
  private static int[] flags;

  public static int[] get() {
    return flags;
  }
}
