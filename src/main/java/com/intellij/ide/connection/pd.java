package com.intellij.ide.connection;

/** Describes the entries of the sharing step for display. */
public interface pd {
}
