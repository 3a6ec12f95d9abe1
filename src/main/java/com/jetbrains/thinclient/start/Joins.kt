package com.jetbrains.thinclient.start

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/** Creates a class that only its owner may create, as the owner would; hands on what its constructor throws. */
internal fun construct(className: String, vararg arguments: Any?): Any {
  val constructor = Class.forName(className, false, Start::class.java.classLoader).declaredConstructors
    .first { it.parameterCount == arguments.size }
  constructor.isAccessible = true
  try {
    return constructor.newInstance(*arguments)
  }
  catch (e: InvocationTargetException) {
    throw e.targetException
  }
}

/** Calls a method that only its owner may call, as the owner would; hands on what the method throws. */
internal fun call(method: Method, target: Any?, vararg arguments: Any?): Any? {
  method.isAccessible = true
  try {
    return method.invoke(target, *arguments)
  }
  catch (e: InvocationTargetException) {
    throw e.targetException
  }
}

/** Where a join stopped: the error and its cause. */
internal fun stopped(e: Throwable): String = "stops at ${e.javaClass.simpleName}${e.cause?.let { cause -> " (${cause.javaClass.simpleName})" } ?: ""}"

/** The class whose initialisation stopped a join. */
internal fun stoppedIn(e: Throwable): String? = Regex("class ([\\w.$]+)").find(e.message.orEmpty())?.groupValues?.get(1)?.substringAfterLast('.')
  ?: generateSequence(e) { it.cause }.flatMap { it.stackTrace.asSequence() }.firstOrNull { it.methodName == "<clinit>" }?.className?.substringAfterLast('.')
