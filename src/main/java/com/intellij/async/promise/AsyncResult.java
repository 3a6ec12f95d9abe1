package com.intellij.async.promise;

/** The result of a session view's asynchronous request. */
public interface AsyncResult {
}
