// Host stand-in: protocol model asking the backend for a file; the backend completes its content.
package com.jetbrains.rd.ide.model;

import java.util.concurrent.CompletableFuture;

public class FileTransmissionRequest {
  public final String path;
  public final CompletableFuture<byte[]> content = new CompletableFuture<>();

  public FileTransmissionRequest(String path) {
    this.path = path;
  }
}
