// Host stand-in: Kotlin helpers of user data.
package com.intellij.openapi.util

import com.intellij.openapi.application.Application

fun <T> Application.removeUserData(key: Key<T>): T? = getUserData(key).also { putUserData(key, null) }
