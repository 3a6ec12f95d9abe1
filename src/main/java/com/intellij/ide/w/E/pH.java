package com.intellij.ide.w.E;

/** A query of a result model's key prefix. */
public class pH {
}
