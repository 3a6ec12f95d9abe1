package com.intellij.ide.w.E;

/** The licensing component that handles the licence terms. */
public interface pT extends com.intellij.ide.w.T {
}
