// Host stand-in: the kinds of state of the connection to the backend.
package com.jetbrains.rd.platform.codeWithMe.comms.state;

public enum ConnectionStateKind { Connecting, Connected, Disconnected }
