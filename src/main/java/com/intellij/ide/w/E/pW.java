package com.intellij.ide.w.E;

/** The model of a licensing service result. */
public class pW {
}
