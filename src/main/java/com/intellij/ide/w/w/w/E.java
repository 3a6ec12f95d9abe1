package com.intellij.ide.w.w.w;

/** The licence server could not be reached for the licence dialog. */
public class E extends com.intellij.ide.w.k {
  public E(String message, long key) {
    super(key, message);
  }
}
