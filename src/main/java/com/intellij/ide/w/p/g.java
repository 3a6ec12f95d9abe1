package com.intellij.ide.w.p;

/** The gateway through which the licence dialog reaches the licensing data. */
public interface g {
}
