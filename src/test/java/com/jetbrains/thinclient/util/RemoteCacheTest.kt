/*
 * Checks that constructing RemoteCache fails in class initialisation. The
 * ExceptionInInitializerError is caught, and its cause is rethrown so that a second assertThrows
 * can check it is a StringIndexOutOfBoundsException.
 */
package com.jetbrains.thinclient.util

import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class RemoteCacheTest {
  @Test
  fun `the remote cache fails at class init on its emptied string table`() {
    val error = assertThrows(ExceptionInInitializerError::class.java) {
      RemoteCache("documents", 1, CoroutineScope(Dispatchers.Default), Project { "demo" })
    }
    assertThrows(StringIndexOutOfBoundsException::class.java) { throw error.cause!! }
  }
}
