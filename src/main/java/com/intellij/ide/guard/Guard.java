package com.intellij.ide.guard;

/** A guard of the checks; none is current unless the checks' owner sets one. */
public final class Guard {
  private static Guard current;

  public static Guard current() {
    return current;
  }
}
