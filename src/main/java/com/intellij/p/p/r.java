package com.intellij.p.p;

/** The result of a licensing information service. */
public interface r {
}
