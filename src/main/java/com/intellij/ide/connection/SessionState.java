package com.intellij.ide.connection;

/** The controller of a connection attempt that the connecting dialog shows and finishes. */
public class SessionState {
}
