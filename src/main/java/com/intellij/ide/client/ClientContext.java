package com.intellij.ide.client;

/** The context names of the client, kept once they are consumed. */
public final class ClientContext {
  private static String[] names;

  public static void consume(String[] newNames) {
    names = newNames;
  }
}
