package com.intellij.ide.w.w;

/** An entry of the licence dialog for one licensed application. */
public class pN {
}
