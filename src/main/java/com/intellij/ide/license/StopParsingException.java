package com.intellij.ide.license;

/** Ends reading a JSON document once its handler has what it needs. */
public class StopParsingException extends RuntimeException {
}
