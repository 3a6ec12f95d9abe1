package com.intellij.ide.consent;

/** A listener of a consent property's changes. */
public interface PropertyListener {
}
