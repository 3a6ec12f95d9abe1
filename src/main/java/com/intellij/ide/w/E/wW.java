package com.intellij.ide.w.E;

/** The licensing component that handles the licence key. */
public interface wW extends com.intellij.ide.w.T {
}
