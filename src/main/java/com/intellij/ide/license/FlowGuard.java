package com.intellij.ide.license;

/** The override token of a licence task's flow; none is set. */
public final class FlowGuard {
  public static String token() {
    return null;
  }
}
