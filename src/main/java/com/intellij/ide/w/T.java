package com.intellij.ide.w;

/** A component of a licensing provider. */
public interface T {
}
