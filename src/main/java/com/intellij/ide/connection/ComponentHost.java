package com.intellij.ide.connection;

/** The host that the connection and licence panels are shown in. */
public interface ComponentHost {
}
