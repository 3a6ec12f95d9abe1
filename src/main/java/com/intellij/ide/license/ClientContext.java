package com.intellij.ide.license;

/** The context names of the licensing client, kept once they are processed. */
public final class ClientContext {
  private static String[] names;

  public static void process(String[] newNames) {
    names = newNames;
  }
}
