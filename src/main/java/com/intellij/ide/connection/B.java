package com.intellij.ide.connection;

/** The browser in which the licence dialog shows pages. */
public interface B {
}
