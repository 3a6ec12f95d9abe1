package com.intellij.ide.license;

/** A client of the licence flow; its flow tokens are not set. */
public class ClientInfo {
  public static String flowMarker() {
    return null;
  }

  public static String getClientId() {
    return null;
  }

  public static String controlToken() {
    return null;
  }
}
