package com.intellij.ide.consent;

import com.intellij.ui.components.JBBox;

/** The box that a group of product buttons is laid out in. */
public class SpacerFactory extends JBBox {
  public SpacerFactory(int axis) {
    super(axis);
  }
}
