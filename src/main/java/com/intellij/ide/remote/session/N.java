package com.intellij.ide.remote.session;

/** A kind of page model. */
public interface N extends V {
}
