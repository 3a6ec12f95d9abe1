package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes

/** Gives the quick documentation targets of a project's editors; a new request ends the lifetime of the previous one. */
class ThinClientEditorDocumentationTargetProvider(val project: Project) {
  private val requestLifetimes = SequentialLifetimes(Lifetime.Eternal)

  val nextLifetime: Lifetime
    get() = requestLifetimes.next().lifetime
}
