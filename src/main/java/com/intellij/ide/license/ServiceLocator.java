package com.intellij.ide.license;

/** Locates the service that consent sessions are requested from. */
public interface ServiceLocator {
}
