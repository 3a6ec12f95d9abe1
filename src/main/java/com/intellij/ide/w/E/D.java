package com.intellij.ide.w.E;

/** A query of a result model's options. */
public class D {
}
