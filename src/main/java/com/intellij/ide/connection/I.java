package com.intellij.ide.connection;

import com.intellij.ide.remote.session.pC;
import javax.swing.JPanel;

/** The component that shows a step option through its binding. */
public class I extends JPanel {
  private final pC binding;

  public I(pC binding, long key) {
    this.binding = binding;
  }
}
