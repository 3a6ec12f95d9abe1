package com.intellij.ide.license;

/** The columns that the hardware query reads from WMI. */
public enum WmiProperty {
  Vendor, Name
}
