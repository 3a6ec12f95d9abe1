package com.intellij.ide.license;

/** A class whose members a JSON reader fills. */
public class ClassContext {
}
