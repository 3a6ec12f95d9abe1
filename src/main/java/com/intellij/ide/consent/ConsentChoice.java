package com.intellij.ide.consent;

/** The user's answer to the consent request. */
public enum ConsentChoice {
  ACCEPTED,
  REJECTED;

  private static int[] flags;

  public static int[] flags() {
    return flags;
  }
}
