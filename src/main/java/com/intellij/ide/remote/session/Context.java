package com.intellij.ide.remote.session;

/** The model of a links page. */
public interface Context extends Content {
  void refresh();
}
