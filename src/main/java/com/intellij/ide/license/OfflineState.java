package com.intellij.ide.license;

/** The licence server could not be reached. */
public class OfflineState implements LicenseState {
}
