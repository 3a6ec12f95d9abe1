package com.intellij.ide.remote.session;

/** The binding of a settings page to its model. */
public interface PanelBinding {
}
