package com.intellij.ide.remote.connection;

/** The host that owns a session view's connection. */
public interface ConnectionOwner extends com.intellij.ide.remote.session.ConnectionOwner {
}
