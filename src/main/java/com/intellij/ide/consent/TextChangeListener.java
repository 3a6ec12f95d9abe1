package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

/** The welcome page's listener that follows the input field. */
public class TextChangeListener implements ListenerEvent {
  private final WelcomeConsentPanel panel;
  private final JBTextField input;

  public TextChangeListener(WelcomeConsentPanel panel, JBTextField input) {
    this.panel = panel;
    this.input = input;
  }
}
