// Host stand-in: the key strokes of an action.
package com.intellij.openapi.actionSystem;

import javax.swing.KeyStroke;

public final class ShortcutSet {
  private final KeyStroke keyStroke;

  public ShortcutSet(KeyStroke keyStroke) {
    this.keyStroke = keyStroke;
  }

  public KeyStroke getKeyStroke() {
    return keyStroke;
  }
}
