package com.intellij.ide.remote.session;

/** The subscription of a listener to a page model value. */
public interface pk {
}
