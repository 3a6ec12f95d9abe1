package com.intellij.ide.remote;

/** The assets (product and its pages) that a session page refers to. */
public interface AssetContext {
}
