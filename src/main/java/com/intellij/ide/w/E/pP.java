package com.intellij.ide.w.E;

/** A query of a result model: whether the licence text is well formed. */
public class pP {
}
