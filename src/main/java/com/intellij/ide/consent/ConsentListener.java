package com.intellij.ide.consent;

/** The welcome page's listener of the consent session. */
public class ConsentListener implements ListenerEvent {
  private final WelcomeConsentPanel panel;

  public ConsentListener(WelcomeConsentPanel panel) {
    this.panel = panel;
  }
}
