package com.intellij.ide.license;

/** The state that a licence check has reached. */
public interface LicenseState {
}
