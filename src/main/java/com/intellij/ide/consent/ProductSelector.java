package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;
import javax.swing.JButton;
import javax.swing.JEditorPane;

/** The welcome page's listener of the product picker, its input field and its button. */
public class ProductSelector implements ListenerEvent {
  private final WelcomeConsentPanel panel;
  private final JEditorPane picker;
  private final JBTextField input;
  private final JButton button;

  public ProductSelector(WelcomeConsentPanel panel, JEditorPane picker, JBTextField input, JButton button) {
    this.panel = panel;
    this.picker = picker;
    this.input = input;
    this.button = button;
  }
}
