package com.intellij.ide.consent;

/** A listener of the consent session's transitions. */
public interface ListenerEvent {
}
