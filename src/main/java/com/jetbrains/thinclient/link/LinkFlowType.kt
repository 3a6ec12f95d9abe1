package com.jetbrains.thinclient.link

/** How the frontend came to connect, as the statistics name it. */
val remDevLinkFlowType: String get() = "join-link"
