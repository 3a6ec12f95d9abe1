package com.intellij.ide.codewithme.ui;

import com.intellij.ide.remote.ClientContext;
import com.intellij.ui.components.JBPanel;

/** The base of a panel that follows a model; no context is set unless the panel's owner sets one. */
abstract class AbstractPanelBase<S> extends JBPanel {
  private static ClientContext[] contexts;
  final S model;

  AbstractPanelBase(S model, long key) {
    this.model = model;
  }

  static ClientContext[] getContexts() {
    return contexts;
  }

  abstract void onStateChanged(int keyHigh, short keyMiddle, short keyLow);
}
