package com.intellij.ide.w.S;

/** The kind of a licensing event. */
public enum k {
}
