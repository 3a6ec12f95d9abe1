package com.intellij.ide.remote;

/** The context names of the connection panel, kept once they are reset. */
public class ClientContext {
  private static String[] names;

  public static void reset(String[] newNames) {
    names = newNames;
  }
}
