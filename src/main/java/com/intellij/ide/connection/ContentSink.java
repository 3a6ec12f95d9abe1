package com.intellij.ide.connection;

/** A sink of the content that a connection dialog's input panel produces. */
public interface ContentSink {
}
