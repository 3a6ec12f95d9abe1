package com.intellij.ide.remote;

/** The client context of a survey session. */
public class SessionContext extends ClientContext {
}
