package com.intellij.ide.remote.session;

/** The key of a value kept in a page model. */
public class D<T> {
}
