package com.intellij.ide.remote.session;

/** An item that a share page filters. */
public interface StepItem {
}
