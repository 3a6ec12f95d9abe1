package com.intellij.ide.remote.session;

/** The model of a wizard page. */
public interface SessionContent extends Content {
}
