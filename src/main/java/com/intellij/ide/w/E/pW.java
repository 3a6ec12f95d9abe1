package com.intellij.ide.w.E;

/** The model of a licensing service result: the licence text it was read from. */
public class pW {
  private final Object source;

  public pW(Object source, long key) {
    this.source = source;
  }
}
