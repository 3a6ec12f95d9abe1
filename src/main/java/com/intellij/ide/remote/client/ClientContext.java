package com.intellij.ide.remote.client;

/** The user side of a session page: who takes part and what they agreed to. */
public interface ClientContext {
}
