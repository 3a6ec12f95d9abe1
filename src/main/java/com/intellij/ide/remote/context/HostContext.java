package com.intellij.ide.remote.context;

/** The host side of a connection that a browser proxy serves. */
public interface HostContext {
}
