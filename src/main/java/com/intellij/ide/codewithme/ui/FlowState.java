package com.intellij.ide.codewithme.ui;

import com.intellij.ide.collab.FlowFlag;

/** The flags of the wizard flow; none is set unless the flow sets one. */
final class FlowState {
  private static FlowFlag[] flags;

  static FlowFlag[] flags() {
    return flags;
  }
}
