package com.intellij.ide.w.E;

/** The kind of licensing gateway a dialog works through. */
public enum wn {
}
