package com.intellij.ide.connection;

/** The configuration channel of a session. */
public interface Channel {
}
