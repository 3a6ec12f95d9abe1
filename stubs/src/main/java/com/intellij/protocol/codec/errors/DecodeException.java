// Host stand-in: a protocol message that cannot be decoded.
package com.intellij.protocol.codec.errors;

public class DecodeException extends RuntimeException {
}
