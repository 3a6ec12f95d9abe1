package com.intellij.ide.remote.session;

/** An item that a step of the licence dialog offers for choice. */
public interface l {
}
