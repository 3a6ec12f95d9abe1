package com.jetbrains.thinclient.connection.errors

import com.intellij.platform.split.connection.w.P

/** The backend runs a product that this frontend cannot license. */
class UnsupportedProductException(val connector: P) : Exception("Unsupported product: ${connector.f()}")
