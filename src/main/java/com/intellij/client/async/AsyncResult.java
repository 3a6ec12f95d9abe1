package com.intellij.client.async;

/** The result of the connect page's asynchronous request. */
public interface AsyncResult {
}
