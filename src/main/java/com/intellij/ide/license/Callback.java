package com.intellij.ide.license;

/** The work that a task runs once it is set up. */
public interface Callback {
  void run();
}
