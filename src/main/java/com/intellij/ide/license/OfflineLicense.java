package com.intellij.ide.license;

/** A licence kept on this machine from an earlier ticket. */
public class OfflineLicense {
}
