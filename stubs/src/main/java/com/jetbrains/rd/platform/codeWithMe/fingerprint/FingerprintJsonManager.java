// Host stand-in: writes the session fingerprint as JSON to a file (system property thinclient.fingerprint, else the temp dir).
package com.jetbrains.rd.platform.codeWithMe.fingerprint;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FingerprintJsonManager {
  public static Path file() {
    return Path.of(System.getProperty("thinclient.fingerprint", System.getProperty("java.io.tmpdir") + "/session-fingerprint.json"));
  }

  public void writeSessionFingerprint(ClientFingerprint fingerprint) {
    String json = "{\"uri\":\"" + fingerprint.uri() + "\",\"ip\":\"" + fingerprint.ip() + "\"}";
    try {
      Files.writeString(file(), json);
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
