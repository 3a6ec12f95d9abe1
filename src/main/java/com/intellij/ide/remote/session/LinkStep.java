package com.intellij.ide.remote.session;

/** A button of the invitation step. */
public interface LinkStep extends ListItem {
}
