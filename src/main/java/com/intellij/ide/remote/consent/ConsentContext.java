package com.intellij.ide.remote.consent;

import com.intellij.ide.remote.client.ClientContext;

/** The user side of a page that shares settings under the user's consent. */
public interface ConsentContext extends ClientContext {
}
