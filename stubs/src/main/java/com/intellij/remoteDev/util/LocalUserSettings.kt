// Host stand-in: the local user's settings for remote development.
package com.intellij.remoteDev.util

object LocalUserSettings {
  @Volatile
  var userName: String = System.getProperty("user.name")
}
