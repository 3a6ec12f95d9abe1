// Host stand-in: a client whose id is already registered on the session.
package com.intellij.platform.split.connection.p.w;

public final class J implements R {}
