package com.intellij.ide.remote.session;

/** A tip that the connect page shows: its name and text. */
public final class OptionItem {
  private final String name;
  private final String text;

  public OptionItem(String name, String text) {
    this.name = name;
    this.text = text;
  }
}
