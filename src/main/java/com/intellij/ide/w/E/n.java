package com.intellij.ide.w.E;

import com.intellij.ide.w.J;

/** The licensing configuration of an application description. */
public class n implements com.intellij.ide.w.C {
  private final J aid;

  public n(int high, short middle, J aid, short low) {
    this.aid = aid;
  }
}
