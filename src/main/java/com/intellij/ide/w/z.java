package com.intellij.ide.w;

/** The user's answer to a trial nag. */
public class z {
}
