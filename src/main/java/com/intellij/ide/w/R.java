package com.intellij.ide.w;

/** The licensing state of an application description. */
public class R {
  private final J aid;

  public R(long key, J aid) {
    this.aid = aid;
  }
}
