package com.jetbrains.thinclient.start

import org.junit.jupiter.api.Assertions.assertTrue

/** Asserts that a join stopped at the class initialisation of one of the named classes. */
internal fun assertStopsAtClassInit(result: Result<*>, vararg classNames: String) {
  val e = result.exceptionOrNull()
  assertTrue(e is LinkageError, "$e")
  assertTrue(generateSequence(e) { it.cause }.any { t -> classNames.any { it in t.message.orEmpty() || t.stackTrace.any { s -> s.className == it } } }, "$e")
}
