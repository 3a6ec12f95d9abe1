package com.intellij.ide.w.S;

/** An option chosen in a licence dialog. */
public enum i {
}
