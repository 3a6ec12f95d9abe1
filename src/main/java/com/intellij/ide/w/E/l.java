package com.intellij.ide.w.E;

/** A query of a result model's licence content. */
public class l {
}
