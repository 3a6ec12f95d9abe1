package com.intellij.ide.w.w.w;

import com.intellij.ide.w.T;
import com.intellij.p.p.r;

/** A connection to the licence server: the component that made it and what it answered. */
class t {
  private final T component;
  private final r result;

  t(T component, r result) {
    this.component = component;
    this.result = result;
  }
}
