package com.intellij.ide.collab;

/** A flag of the wizard flow; no flag is set unless the flow sets one. */
public final class FlowFlag {
}
