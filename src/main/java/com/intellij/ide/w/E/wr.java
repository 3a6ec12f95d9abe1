package com.intellij.ide.w.E;

/** A query of a result model's product name. */
public class wr {
}
