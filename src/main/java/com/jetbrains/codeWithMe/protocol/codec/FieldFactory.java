package com.jetbrains.codeWithMe.protocol.codec;

/** Creates the key values of one type. */
public abstract class FieldFactory {
}
