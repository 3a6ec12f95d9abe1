package com.intellij.protocol.model;

/** The result of a links page's asynchronous request. */
public interface AsyncResult {
}
