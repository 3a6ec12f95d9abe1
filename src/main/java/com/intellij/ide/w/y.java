package com.intellij.ide.w;

/** The licensing service is not available. */
public class y extends k {
  public y(long key, String message) {
    super(key, message);
  }
}
