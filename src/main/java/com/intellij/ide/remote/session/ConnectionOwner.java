package com.intellij.ide.remote.session;

import com.intellij.ide.connection.ComponentHost;

/** The host that owns a session page's connection. */
public interface ConnectionOwner extends ComponentHost {
}
