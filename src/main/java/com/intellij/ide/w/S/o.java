package com.intellij.ide.w.S;

/** The kind of error a licence dialog reports. */
public enum o {
}
