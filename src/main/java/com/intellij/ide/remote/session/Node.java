package com.intellij.ide.remote.session;

/** An item of the settings that a share page offers. */
public interface Node {
}
