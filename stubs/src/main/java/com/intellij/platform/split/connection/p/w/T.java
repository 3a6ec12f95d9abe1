// Host stand-in: a client registered on a session.
package com.intellij.platform.split.connection.p.w;

public final class T implements R {}
