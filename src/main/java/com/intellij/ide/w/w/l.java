package com.intellij.ide.w.w;

/** The answer used when a licensing component is missing. */
public class l {
}
