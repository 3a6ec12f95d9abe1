// Host stand-in: the states of a frontend connector (obfuscated host names): s waits for a session, w runs on one, E is closed.
package com.intellij.platform.split.connection.p;

public enum J { s, w, E }
