package com.intellij.ide.w.E;

/** A licensing service result. */
public class X implements com.intellij.p.p.r {
}
