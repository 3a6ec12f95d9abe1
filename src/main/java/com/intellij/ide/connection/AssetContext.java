package com.intellij.ide.connection;

/** The view that the connecting dialog's panel presents an action for. */
public interface AssetContext {
}
