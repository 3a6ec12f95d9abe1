package com.intellij.ide.w.E;

/** The kind of a request to the licence server. */
public enum wK {
}
