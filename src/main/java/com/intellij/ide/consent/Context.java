package com.intellij.ide.consent;

/** The context the welcome page is opened in. */
public final class Context {
}
