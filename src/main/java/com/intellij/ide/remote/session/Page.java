package com.intellij.ide.remote.session;

/** A value that the session pages show. */
public interface Page {
}
