package com.intellij.ide.remote.session;

/** A session that the connection panel connects. */
public interface Session {
  void connect();
}
