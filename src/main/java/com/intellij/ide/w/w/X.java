package com.intellij.ide.w.w;

/** The other licence dialog handler: shows the licence dialog of a licensing context. */
public class X implements e {
  @Override
  public void p(t context, long key) {
    new pv(key, context).show();
  }
}
