package com.intellij.ide.w.E;

/** The licence text whose expiry date a parser reads. */
public class pR {
  private final String text;

  public pR(String text, long key) {
    this.text = text;
  }
}
