package com.intellij.ide.w.w;

/** The choice made in the dialog shown when no licence was chosen. */
public class B {
}
