package com.intellij.ide.remote.session;

/** The registry of a survey page's actions. */
public interface ActionRegistry {
}
