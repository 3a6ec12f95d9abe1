package com.intellij.ide.remote.events;

/** An event of a session. */
public interface SessionEvent {
}
