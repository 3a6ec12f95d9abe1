package com.intellij.ide.remote.session;

/** The description of a connection that a dialog shows. */
public interface ConnectionInfo {
}
