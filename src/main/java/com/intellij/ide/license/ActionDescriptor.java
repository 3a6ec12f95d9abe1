package com.intellij.ide.license;

/** An action that a licence notification offers. */
public class ActionDescriptor {
}
