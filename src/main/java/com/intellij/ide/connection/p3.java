package com.intellij.ide.connection;

/** The state of the session a page model is shown for. */
public enum p3 {
}
