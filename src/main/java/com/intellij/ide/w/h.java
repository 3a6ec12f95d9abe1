package com.intellij.ide.w;

import com.jetbrains.thinclient.PlatformFrontendSplitBundle;

/** The licensing messages; a key without a message stands for itself. */
public final class h {
  public static String p(long key, String messageKey) {
    return PlatformFrontendSplitBundle.INSTANCE.message(messageKey);
  }
}
