package com.intellij.ide.remote.session;

import javax.swing.Icon;

/** A link that a session page offers: its title, icon and where it leads. */
public final class LinkItem {
  private final String title;
  private final Icon icon;
  private final String link;

  public LinkItem(String title, Icon icon, String link, long key) {
    this.title = title;
    this.icon = icon;
    this.link = link;
  }
}
