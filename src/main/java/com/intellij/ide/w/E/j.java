package com.intellij.ide.w.E;

/** The answer of the user to the licence terms. */
public interface j {
}
