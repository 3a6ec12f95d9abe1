package com.intellij.ide.remote.session;

/** A handle on the content of a shared page. */
public interface Handle {
}
