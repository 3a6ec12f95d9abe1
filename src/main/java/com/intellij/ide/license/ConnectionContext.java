package com.intellij.ide.license;

/** The view that a task creates for its items. */
public interface ConnectionContext {
}
