package com.intellij.ide.connection;

/** The state of a connection panel. */
public final class StateHolder {
}
