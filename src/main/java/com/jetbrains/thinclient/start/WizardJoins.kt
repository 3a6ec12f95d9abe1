package com.jetbrains.thinclient.start

import com.intellij.ide.codewithme.session.model.RemoteSession
import com.intellij.ide.codewithme.ui.SessionWizard
import com.intellij.ide.connection.ComponentHost
import com.intellij.ide.connection.LicenseState
import com.intellij.ide.remote.session.Session
import com.intellij.ide.remote.session.SessionContent
import com.intellij.ide.remote.session.SessionView
import com.intellij.ide.remote.session.WizardState
import com.intellij.openapi.Disposable
import javax.swing.JComponent

/** The share wizard's pages, opened in order and built headless (never shown), with what they hold or where they stop. */
internal object WizardJoins {
  fun wizard(parent: Disposable): SessionWizard = SessionWizard(
    RemoteSession(), object : SessionView { override fun submit() {} }, object : WizardState {}, object : ComponentHost {},
    object : Session { override fun connect() {} }, parent, object : SessionContent {}, object : LicenseState {})

  fun openPage(wizard: SessionWizard, index: Int): Result<JComponent> = runCatching { wizard.openPage(index) }

  fun join(parent: Disposable) {
    val wizard = wizard(parent)
    SessionWizard.PAGES.forEachIndexed { index, name ->
      println("joined: wizard page $name -> ${describe(openPage(wizard, index))}")
    }
  }

  private fun describe(result: Result<JComponent>): String = result.fold(
    { "built, holds ${it.components.map { c -> c.javaClass.simpleName }}" },
    { "${stopped(it)} in ${stoppedIn(it)}" })
}
