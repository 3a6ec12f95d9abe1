package com.jetbrains.thinclient.link

import java.net.URI

/** Who joins which link. */
data class ConnectionFlowArguments(val userName: String, val uri: URI)
