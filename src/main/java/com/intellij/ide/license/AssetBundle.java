package com.intellij.ide.license;

/** A licence asset that bundles products. */
public class AssetBundle extends AbstractAssetResponse {
}
