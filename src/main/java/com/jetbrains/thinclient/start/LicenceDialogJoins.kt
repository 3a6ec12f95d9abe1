package com.jetbrains.thinclient.start

import com.intellij.ide.connection.pd
import com.intellij.ide.remote.session.I
import com.intellij.ide.remote.session.V
import com.intellij.ide.w.E.wf
import com.intellij.ide.w.J
import com.intellij.ide.w.w.pI
import com.intellij.ide.w.w.pZ
import com.intellij.ide.w.w.pp
import com.intellij.ide.w.w.t
import com.intellij.ide.w.w.w.j
import com.intellij.ide.w.w.w.s
import java.lang.reflect.Proxy
import javax.swing.JPanel
import com.intellij.ide.consent.I as Gateway
import com.intellij.ide.w.w.w.p.p as ModelBase

private const val KEY = 0x2b4c6d8e0f1aL

/** The licence dialog that the licensing service opens when a licence is missing: its handler, presenter, operations, steps and models. */
internal object LicenceDialogJoins {
  /** The modal handler that T chooses for the licensing context, asked to show the licence dialog. */
  fun dialogHandler(context: t): Result<Unit> = runCatching { pp().p(context, KEY) }

  /** The presenter that describes a licence for the dialog's panels. */
  fun presenter(context: t): Result<pI> = runCatching { pI(KEY, context) }

  /** The background licence operations (activation, key entry, refresh, terms) over the dialog's gateway. */
  fun operations(context: t): Result<pZ> = runCatching { pZ(Gateway(object : wf {}, null), context, J(), KEY) }

  /** The step that offers the licensed items for choice, with its panel. */
  fun itemsStep(): Result<JPanel> = runCatching {
    panel(construct("com.intellij.ide.w.w.p.d", model(I::class.java), (KEY ushr 32).toInt(), 0.toShort(), 0.toShort()))
  }

  /** The sharing step over its model and presenter, with its panel. */
  fun sharingStep(): Result<JPanel> = runCatching {
    panel(construct("com.intellij.ide.w.w.p.z", model(s::class.java), KEY, object : pd {}))
  }

  /** The dialog's controller (browser, proxy settings, actions) over the licensing statistics that its owner hands it. */
  fun controller(context: t): Result<j> = LicenceModelJoins.statistics().mapCatching {
    j(context, it as com.intellij.ide.w.S.E, (KEY ushr 32).toInt(), {}, 0.toShort(), 0.toShort())
  }

  /** A licence page model over its delegate, as the dialog's models are built. */
  fun pageModel(): Result<V> = runCatching { object : ModelBase<V>(model(V::class.java)) {} }

  fun join() {
    val context = t()
    println("joined: licence dialog handler pp for a licensing context -> ${describe(dialogHandler(context)) { "shown" }}")
    println("joined: licence presenter pI -> ${describe(presenter(context)) { "created" }}")
    println("joined: licence operations pZ over the consent gateway -> ${describe(operations(context)) { "created" }}")
    println("joined: licence step d (items) -> ${describe(itemsStep()) { "built, holds ${it.components.map { c -> c.javaClass.simpleName }}" }}")
    println("joined: licence step z (sharing) -> ${describe(sharingStep()) { "built, holds ${it.components.map { c -> c.javaClass.simpleName }}" }}")
    println("joined: licence dialog controller j with the licensing statistics -> ${describe(controller(context)) { "created, ${it.getFullApplicationName(KEY)}" }}")
    println("joined: licence page model over its delegate (w.w.w.p.p) -> ${describe(pageModel()) { "created" }}")
  }

  /** An empty page model: it holds no value and answers nothing. */
  @Suppress("UNCHECKED_CAST")
  private fun <T> model(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T

  private fun panel(step: Any): JPanel {
    val build = step.javaClass.getDeclaredMethod("p_7", Long::class.javaPrimitiveType)
    return call(build, step, KEY) as JPanel
  }

  private fun <T> describe(result: Result<T>, value: (T) -> String): String = result.fold(
    value,
    { stopped(it) })
}
