package com.intellij.ide.remote.session;

/** A field of a logged survey event. */
public interface EventField {
}
