package com.jetbrains.thinclient.connection.exceptions

/** A reconnect attempt that the backend's session refused. */
class ReconnectFailure(message: String) : Exception(message)
