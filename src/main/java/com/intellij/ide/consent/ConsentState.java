package com.intellij.ide.consent;

import com.intellij.ide.gdpr.Consent;
import javax.swing.JPanel;

/** The data-sharing consent shown on the welcome page. */
public class ConsentState extends JPanel {
  private final Consent consent;

  public ConsentState(Consent consent, long key) {
    this.consent = consent;
  }
}
