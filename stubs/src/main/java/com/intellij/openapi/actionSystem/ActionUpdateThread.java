// Host stand-in: the thread an action is updated on.
package com.intellij.openapi.actionSystem;

public enum ActionUpdateThread { EDT, BGT }
