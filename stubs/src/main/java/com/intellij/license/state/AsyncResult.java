// Host stand-in: the pending result of a licence state request.
package com.intellij.license.state;

public class AsyncResult {
}
