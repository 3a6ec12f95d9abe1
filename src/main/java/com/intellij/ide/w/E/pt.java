package com.intellij.ide.w.E;

/** The licensing component that keeps the session with the licence server. */
public interface pt extends com.intellij.ide.w.T {
}
