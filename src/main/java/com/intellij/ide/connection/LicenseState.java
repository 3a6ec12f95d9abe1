package com.intellij.ide.connection;

/** The licence state that a connection dialog follows. */
public interface LicenseState {
}
