package com.intellij.ide.license;

/** A failure to get an asset. */
public class AssetException extends Exception {
}
