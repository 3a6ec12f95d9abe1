package com.intellij.ide.license;

/** An asset that the licence flow asks for, shows or refuses. */
public interface AssetContext {
}
