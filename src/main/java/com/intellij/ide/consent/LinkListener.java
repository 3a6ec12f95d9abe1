package com.intellij.ide.consent;

import com.intellij.ui.components.JBBox;

/** The welcome page's listener that shows or hides the "learn more" links. */
public class LinkListener implements ListenerEvent {
  private final WelcomeConsentPanel panel;
  private final JBBox links;

  public LinkListener(WelcomeConsentPanel panel, JBBox links) {
    this.panel = panel;
    this.links = links;
  }
}
