package com.intellij.ide.license.remote;

/** An item of a remote licence task. */
public class Context {
}
