package com.intellij.ide.w.w;

/** Shows the licence dialog for a licensing context. */
public interface e {
  void p(t context, long key);
}
