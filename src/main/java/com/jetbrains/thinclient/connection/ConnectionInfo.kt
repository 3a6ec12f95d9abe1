package com.jetbrains.thinclient.connection

import java.net.URI

/** Where the frontend connects: the backend of a join link. */
data class ConnectionInfo(val uri: URI)
