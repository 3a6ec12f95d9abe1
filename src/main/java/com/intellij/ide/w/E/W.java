package com.intellij.ide.w.E;

/** A query of a result model's signed licence data. */
public class W {
}
