package com.intellij.ide.w.w.p;

import com.intellij.ide.w.o;

/** The licensing services that the licence dialog steps work for. */
final class f {
  static o[] p() {
    return com.intellij.ide.w.w.w.p.p.p();
  }
}
