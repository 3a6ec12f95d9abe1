// Host stand-in: addresses of the client's local files as the backend names them.
package com.jetbrains.rdserver.clipboard

fun String.toRemoteFileAddress(): String = "client:" + java.io.File(this).toURI().rawPath
