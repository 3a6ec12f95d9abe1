package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;
import java.awt.event.KeyAdapter;

/** The welcome page's key listener of its input field. */
public class KeyHandler extends KeyAdapter {
  private final WelcomeConsentPanel panel;
  private final JBTextField input;

  public KeyHandler(WelcomeConsentPanel panel, JBTextField input) {
    this.panel = panel;
    this.input = input;
  }
}
