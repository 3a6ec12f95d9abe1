package com.intellij.ide.connection;

/** The handler of an action that the connecting dialog's panel presents. */
public interface ActionHandler {
}
