package com.intellij.ide.remote;

/** The assets of a survey session. */
public interface AssetsProvider extends AssetContext {
}
