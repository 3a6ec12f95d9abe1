package com.intellij.ide.license;

/** The outcome of a page for an asset. */
public class Outcome {
}
