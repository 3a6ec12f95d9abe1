package com.intellij.ide.consent;

/** A listener of a consent property's state. */
public interface StateListener {
}
