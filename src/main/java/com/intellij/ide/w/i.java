package com.intellij.ide.w;

/** A licensing failure that was already reported. */
public class i extends k {
  public i(long key, String message) {
    super(key, message);
  }
}
