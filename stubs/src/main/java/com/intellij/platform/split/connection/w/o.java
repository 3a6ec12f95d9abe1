// Host stand-in: the details of a split connection (obfuscated host names): the kind of connection and the backend host.
package com.intellij.platform.split.connection.w;

import java.net.URI;

public final class o {
  private final URI uri;

  public o(URI uri) {
    this.uri = uri;
  }

  /** The kind of connection: the link's scheme. */
  public String w() {
    return uri.getScheme();
  }

  /** The backend host of the details. */
  public static String p(o details) {
    return details.uri.getHost();
  }
}
