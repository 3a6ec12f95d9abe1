package com.intellij.ide.license;

/** The result of a request to the service. */
public interface ReplyResult<T> {
}
