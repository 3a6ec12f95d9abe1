package com.intellij.ide.remote.session;

/** The state of a step of the licence dialog. */
public interface g {
}
