package com.intellij.ide.license;

import com.intellij.license.state.AsyncResult;

/** A result that was found on this machine. */
public class LocalResult extends AsyncResult {
}
