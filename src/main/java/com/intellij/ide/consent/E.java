package com.intellij.ide.consent;

/** The state of the user's consent that a licensing gateway keeps. */
public enum E {
}
