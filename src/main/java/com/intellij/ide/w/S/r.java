package com.intellij.ide.w.S;

/** The source of a licensing event: where in the licensing UI it happened. */
public enum r {
}
