package com.intellij.ide.remote.session;

/** A viewer that renders links and reports their loading. */
public interface LinkRenderer extends Value {
}
