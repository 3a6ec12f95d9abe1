package com.jetbrains.thinclient.lux.swing

import javax.swing.JPanel

/** A panel that the frontend renders itself for a lux control. */
open class LuxFrontendPanel : JPanel()
