package com.intellij.ide.session.license;

import com.intellij.ide.license.ReplyResult;
import java.util.concurrent.Future;

/** The pending reply of a session request. */
public interface ReplyFuture extends Future<ReplyResult> {
}
