package com.intellij.ide.w.w.w;

/** The flow flags of the licence dialog controller: those of the licensing presenter. */
public class D extends com.intellij.ide.w.w.d {
}
