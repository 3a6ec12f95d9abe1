package com.intellij.ide.codewithme;

import com.intellij.ide.IdeBundle;

/** Resolves a message key of the wizard pages. */
public final class Lookup {
  public static String resolve(long key, String messageKey) {
    return IdeBundle.message(messageKey);
  }
}
