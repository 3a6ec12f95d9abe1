package com.intellij.ide.remote.session;

/** A link of a settings page: its title and what it runs. */
public interface LinkAction {
  String getTitle();

  void perform();
}
