package com.intellij.ide.license.connection;

/** An action of a notification: its text and its link. */
public class NamedValue {
  final String text;
  final String url;

  public NamedValue(String text, String url) {
    this.text = text;
    this.url = url;
  }
}
