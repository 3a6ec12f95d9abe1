package com.intellij.ide.connection;

/** The version of the licensing gateway a request is made for. */
public interface V {
}
