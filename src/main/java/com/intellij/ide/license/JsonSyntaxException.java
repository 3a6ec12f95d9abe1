package com.intellij.ide.license;

/** A JSON document that cannot be read. */
public class JsonSyntaxException extends RuntimeException {
  public JsonSyntaxException(String message) {
    super(message);
  }
}
