package com.intellij.protocol.messages;

/** The payload of a message that a link renderer reports. */
public interface MessagePayload {
}
