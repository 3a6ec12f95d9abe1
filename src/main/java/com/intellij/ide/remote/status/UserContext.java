package com.intellij.ide.remote.status;

import com.intellij.ide.remote.client.ClientContext;

/** The user side of the connect page. */
public interface UserContext extends ClientContext {
}
