// Host stand-in: the pending result of a platform request.
package com.intellij.platform.async;

public class AsyncResult {
}
