package com.intellij.ide.consent;

import com.intellij.ui.components.ActionLink;

/** The welcome page's listener that shows or hides its link. */
public class LinkVisibilityListener implements ListenerEvent {
  private final WelcomeConsentPanel panel;
  private final ActionLink link;

  public LinkVisibilityListener(WelcomeConsentPanel panel, ActionLink link) {
    this.panel = panel;
    this.link = link;
  }
}
