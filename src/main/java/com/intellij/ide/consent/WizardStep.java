package com.intellij.ide.consent;

/** The welcome page's listener of the consent session's transitions. */
public class WizardStep implements ListenerEvent {
  private final WelcomeConsentPanel panel;

  public WizardStep(WelcomeConsentPanel panel) {
    this.panel = panel;
  }
}
