package com.intellij.ide.license.assets;

/** The holder of an account's licence assets. */
public class LicenseHolder {
}
