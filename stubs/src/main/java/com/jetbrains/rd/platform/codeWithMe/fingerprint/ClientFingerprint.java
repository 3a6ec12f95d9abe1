// Host stand-in: what identifies a client session: the backend it joined and the client's address.
package com.jetbrains.rd.platform.codeWithMe.fingerprint;

import java.net.URI;

public record ClientFingerprint(URI uri, String ip) {
  public static ClientFingerprint from(URI uri, String ip) {
    return new ClientFingerprint(uri, ip);
  }
}
