package com.intellij.ide.remote.connection;

/** The two addresses that a session view links to. */
public interface LinkTargets {
  String primaryLink();

  String secondaryLink();
}
