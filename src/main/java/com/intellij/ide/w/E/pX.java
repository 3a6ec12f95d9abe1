package com.intellij.ide.w.E;

/** The licensing component that provides the channel to the licence server. */
public interface pX extends com.intellij.ide.w.T {
}
