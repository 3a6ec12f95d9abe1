package com.intellij.ide.license;

/** The remote model that a page forwards its texts to. */
public class ModelBridge {
}
