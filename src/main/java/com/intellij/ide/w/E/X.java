package com.intellij.ide.w.E;

/** A licensing service result. */
public interface X extends com.intellij.p.p.r {
}
