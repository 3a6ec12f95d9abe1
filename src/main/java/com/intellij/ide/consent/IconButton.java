package com.intellij.ide.consent;

import javax.swing.JButton;

/** A product's icon button on the welcome page. */
public class IconButton extends JButton {
  private final WelcomeConsentPanel panel;

  public IconButton(WelcomeConsentPanel panel) {
    this.panel = panel;
  }
}
