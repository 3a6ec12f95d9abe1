package com.jetbrains.codeWithMe.protocol.codec;

/** A value that a key stands for. */
public interface Keyed {
}
