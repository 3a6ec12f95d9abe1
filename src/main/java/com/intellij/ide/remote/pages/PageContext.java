package com.intellij.ide.remote.pages;

import com.intellij.ide.remote.client.ClientContext;

/** The user side of a links page. */
public interface PageContext extends ClientContext {
}
