package com.intellij.ide.license;

/** An entry of a client that stands for an asset. */
public class ContextEntry {
}
