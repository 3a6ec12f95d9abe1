package com.intellij.ide.w.E;

import java.util.Date;

/** What a licence check is asked about: the licence text, its issue and expiry dates, and the state. */
public class ps {
  private final String text;
  private final Date issueDate;
  private final Date expirationDate;
  private final boolean enabled;

  public ps(String text, Date issueDate, Date expirationDate, int high, short middle, boolean enabled, short low) {
    this.text = text;
    this.issueDate = issueDate;
    this.expirationDate = expirationDate;
    this.enabled = enabled;
  }
}
