package com.intellij.ide.license;

/** A failure of a request to the service. */
public class ServiceException extends Exception {
}
