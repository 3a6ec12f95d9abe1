package com.intellij.ide.connection;

/** Work that runs on the application once it is ready. */
public interface AppCallback extends com.intellij.ide.license.connection.AppCallback {
}
