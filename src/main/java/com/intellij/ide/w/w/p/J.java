package com.intellij.ide.w.w.p;

import javax.swing.JPanel;

/** A step of the licence dialog: its model, its title, and the panel it builds. */
abstract class J<M> extends JPanel {
  protected final M w;
  protected final String title;

  J(M model, long key) {
    this(model, null, key);
  }

  J(M model, String title, long key) {
    this.w = model;
    this.title = title;
  }

  abstract JPanel p_7(long key);
}
