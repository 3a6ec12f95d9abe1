package com.intellij.ide.w.S;

/** The mode a licence dialog runs in. */
public enum H {
}
