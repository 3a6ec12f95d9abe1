package com.intellij.ide.w.w;

/** The dialog asking what to do when no licence was chosen: the licence dialog of its licensing context. */
public class pz extends pv {
  pz(t context, long key) {
    super(key, context);
  }
}
