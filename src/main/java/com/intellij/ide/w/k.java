package com.intellij.ide.w;

/** A licensing failure: a message, and the detail that the licence server gave with it. */
public class k extends Exception {
  private final String detail;

  public k(String message, String detail, long key) {
    super(message);
    this.detail = detail;
  }

  public k(long key, String message) {
    this(message, null, key);
  }
}
