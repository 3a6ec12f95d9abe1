package com.intellij.ide.w;

/** The licence terms could not be shown or accepted. */
public class f extends k {
  public f(long key, String message) {
    super(key, message);
  }
}
