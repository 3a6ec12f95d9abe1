package com.intellij.ide.w;

/** The description of the licensed application a licensing service works for. */
public class J {
}
