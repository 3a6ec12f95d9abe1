package com.intellij.ide.codewithme.ui;

import com.intellij.ide.codewithme.Marker;
import com.intellij.ui.components.JBPanel;

/** A page of the licence view; no marker is set unless the pages' owner sets one. */
abstract class PageView extends JBPanel {
  private static Marker[] markers;

  static Marker[] markers() {
    return markers;
  }
}
