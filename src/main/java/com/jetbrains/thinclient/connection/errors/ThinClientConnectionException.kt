package com.jetbrains.thinclient.connection.errors

/** The backend refused the frontend's connection. */
class ThinClientConnectionException(message: String) : Exception(message)
