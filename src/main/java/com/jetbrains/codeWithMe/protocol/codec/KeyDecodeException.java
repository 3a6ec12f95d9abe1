package com.jetbrains.codeWithMe.protocol.codec;

/** A key value that could not be read. */
public class KeyDecodeException extends IllegalStateException {
  public KeyDecodeException(long key, String message, Throwable cause) {
    super(message, cause);
  }
}
