package com.intellij.ide.connection;

/** The view that shows the rows of a task. */
public interface Browser {
}
