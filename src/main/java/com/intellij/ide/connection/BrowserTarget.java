package com.intellij.ide.connection;

/** The target whose state a connection dialog shows and changes. */
public interface BrowserTarget {
}
