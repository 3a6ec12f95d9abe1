// Host stand-in: the input event that a usage statistics event records (its modifiers).
package com.intellij.internal.statistic.eventLog.events;

import java.awt.event.ActionEvent;

public final class FusInputEvent {
  private final int modifiers;

  private FusInputEvent(int modifiers) {
    this.modifiers = modifiers;
  }

  public static FusInputEvent from(ActionEvent event) {
    return event == null ? null : new FusInputEvent(event.getModifiers());
  }
}
