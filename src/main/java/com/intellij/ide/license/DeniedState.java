package com.intellij.ide.license;

/** The licence server refused the licence. */
public class DeniedState implements LicenseState {
}
