package com.intellij.ide.connection;

/** Gives the names of the items of a page. */
public interface ItemNameProvider {
  String getName();

  String getLinkText();

  String getAlternateText();
}
