package com.intellij.ide.connection;

/** Creates the helper of a session view. */
public interface SessionFactory {
}
