package com.intellij.ide.license;

/** Turns a licence asset's value into its text. */
public final class Converter {
}
