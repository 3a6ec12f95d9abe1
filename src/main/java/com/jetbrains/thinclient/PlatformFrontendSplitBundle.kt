package com.jetbrains.thinclient

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/** The messages of the frontend parts; a key without a message stands for itself. */
object PlatformFrontendSplitBundle {
  private val bundle: ResourceBundle? =
    try { ResourceBundle.getBundle("messages.PlatformFrontendSplitBundle") } catch (e: MissingResourceException) { null }

  fun message(key: String, vararg params: Any?): String {
    val pattern = if (bundle?.containsKey(key) == true) bundle.getString(key) else key
    return MessageFormat.format(pattern, *params)
  }
}
