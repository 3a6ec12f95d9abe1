package com.intellij.ide.remote.session;

/** The binding of a step option to its value. */
public interface pC {
}
