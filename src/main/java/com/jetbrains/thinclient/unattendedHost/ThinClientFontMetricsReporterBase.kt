package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D

internal val logger: Logger = Logger.getInstance(ThinClientFontMetricsReporter::class.java)

/** Reports the client's font metrics to the backend's remote control session, so that it lays out text as the client draws it. */
interface ThinClientFontMetricsReporterBase {
  fun initialize(lifetime: Lifetime, session: RemoteControlSession)

  /** Called when text drawn with [g] came out with another size than the backend laid out. */
  fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D)
}
