package com.intellij.ide.license;

/** Creates the clients of consent sessions. */
public interface ClientFactory {
}
