package com.intellij.ide.remote.session;

/** A licence record that the sharing step shows. */
public interface U {
}
