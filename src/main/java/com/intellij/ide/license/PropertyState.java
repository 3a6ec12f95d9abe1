package com.intellij.ide.license;

/** The state of a consent property. */
public class PropertyState {
}
