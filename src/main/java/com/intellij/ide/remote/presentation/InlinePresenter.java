package com.intellij.ide.remote.presentation;

/** Presents a session's options inline. */
public interface InlinePresenter {
}
