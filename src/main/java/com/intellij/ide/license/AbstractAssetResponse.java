package com.intellij.ide.license;

/** A licence asset that the account's licence list holds. */
public abstract class AbstractAssetResponse {
}
