package com.intellij.ide.w.E;

/** A query of a result model: whether the licence is restricted. */
public class wc {
}
