package com.intellij.ide.w.E;

/** A licensing service result. */
public class pq implements com.intellij.p.p.r {
}
