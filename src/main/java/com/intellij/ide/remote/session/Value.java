package com.intellij.ide.remote.session;

/** A viewer of an asset that a browser proxy keeps. */
public interface Value {
}
