package com.jetbrains.thinclient.connection.session

/** The backend of the link runs another build than this frontend. */
data class BuildMismatch(val localBuild: String, val remoteBuild: String)
