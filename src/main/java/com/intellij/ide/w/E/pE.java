package com.intellij.ide.w.E;

/** The answer of the licence server to a request. */
public interface pE extends com.intellij.p.p.r {
}
