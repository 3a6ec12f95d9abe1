package com.intellij.ide.consent;

/** The welcome page's listener that acts on the consent when the page has a single card. */
public class ConsentAction implements ListenerEvent {
  private final WelcomeConsentPanel panel;

  public ConsentAction(WelcomeConsentPanel panel) {
    this.panel = panel;
  }
}
