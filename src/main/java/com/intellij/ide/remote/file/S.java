package com.intellij.ide.remote.file;

/** A plugin of the backend that a licensed session covers. */
public class S {
}
