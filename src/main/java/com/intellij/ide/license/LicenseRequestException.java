package com.intellij.ide.license;

/** A licence request that failed. */
public class LicenseRequestException extends RuntimeException {
}
