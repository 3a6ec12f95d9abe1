// Host stand-in: the platform's error for data that cannot be decoded.
package com.intellij.util.codec.error;

public class DecodeException extends RuntimeException {
}
