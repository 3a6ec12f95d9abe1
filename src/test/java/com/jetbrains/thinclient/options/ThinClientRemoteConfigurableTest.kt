/*
 * Covers the remote settings support. Selecting a ThinClientRemoteConfigurable in the settings
 * editor fails at class initialisation, while the component cache, the settings manager's
 * lifetime, project-scoped page lookup and the composite wrapper are exercised with small local
 * pages. These pages count apply calls so the tests can see which parts were applied.
 */
package com.jetbrains.thinclient.options

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.util.Disposer
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.rd.framework.Protocol
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.JLabel
import javax.swing.JPanel

class ThinClientRemoteConfigurableTest {
  /**
   * A minimal searchable page that reports a settable modified flag and counts its apply calls.
   */
  private class LocalPage(private val id: String, var modified: Boolean = false) : SearchableConfigurable {
    var applied = 0
    override fun getId() = id
    override fun getDisplayName() = id
    override fun createComponent() = JLabel(id)
    override fun isModified() = modified
    override fun apply() { applied++ }
  }

  /**
   * Delegates every Configurable call to the wrapped page and reports no parent. addChild returns
   * the page itself, so adding a child leaves it unchanged.
   */
  private class RemotePage(private val page: LocalPage) : com.intellij.openapi.options.ex.HierarchicalConfigurable, Configurable by page {
    override fun getId() = page.id
    override fun getParentId(): String? = null
    override fun addChild(configurable: Configurable?) = this
  }

  @Test
  fun `the settings editor cannot create the remote page, its string table is emptied`() {
    val session = ClientAppSession(Protocol())
    val editor = SettingsEditor()
    val error = assertThrows(ExceptionInInitializerError::class.java) {
      editor.select(ThinClientRemoteConfigurable(RemoteSettingsSession(), session, ConfigurableInfo("remote.page", "Remote Page")))
    }
    // The initialisation failure is expected to be caused by a StringIndexOutOfBoundsException.
    assertInstanceOf(StringIndexOutOfBoundsException::class.java, error.cause)
  }

  @Test
  fun `the cache tells the least recently shown component that it was pushed out`() {
    // With capacity 2, a third distinct component pushes one component out.
    val cache = DirectTransferComponentsCache(2)
    val evicted = mutableListOf<String>()
    val (a, b, c) = listOf(JPanel(), JPanel(), JPanel())
    cache.putAsFirst(a) { evicted += "a" }
    cache.putAsFirst(b) { evicted += "b" }
    // Putting a again moves it to the front, which leaves b as the least recently shown.
    cache.putAsFirst(a) { evicted += "a" }
    // Adding c exceeds the capacity and evicts b, so only b's callback runs.
    cache.putAsFirst(c) { evicted += "c" }
    assertEquals(listOf("b"), evicted)
    assertTrue(cache.contains(a) && cache.contains(c))
    assertFalse(cache.contains(b))
  }

  @Test
  fun `disposing the settings manager ends the lifetimes of its pages`() {
    val manager = ThinClientRemoteSettingsManager.getInstance(ClientAppSession(Protocol()))
    // The nested lifetime is tied to the manager as a disposable, so disposing the manager
    // terminates it.
    val pageLifetime = manager.defineNestedLifetime()
    Disposer.dispose(manager)
    assertFalse(pageLifetime.isAlive)
  }

  @Test
  fun `a child link finds its page only among the pages of the same project`() {
    val helper = ThinClientRemoteSettingsConfigurationGroupsHelper.getInstance(ClientAppSession(Protocol()))
    val project = object : Project { override fun getName() = "p" }
    val page = LocalPage("editor.page")
    // Pages are registered per project: "other" and "editor.page" both belong to p.
    helper.setConfigurables(project, listOf(LocalPage("other"), page))
    assertEquals(page, helper.getConfigurableFromId(project, "editor.page"))
    // A null project finds nothing, even though the id is registered under p.
    assertNull(helper.getConfigurableFromId(null, "editor.page"))
  }

  @Test
  fun `a composite page is modified when its local part is and applies both parts`() {
    val remote = LocalPage("remote")
    val local = LocalPage("local", modified = true)
    val composite = RemotePage(remote).let { ThinClientCompositeConfigurableWrapper(it, local) }
    // The composite counts as modified because its local part is, even though the remote part is
    // not.
    assertTrue(composite.isModified)
    composite.apply()
    // One apply on the composite applies each part exactly once.
    assertEquals(1, remote.applied)
    assertEquals(1, local.applied)
    // addChild goes to the remote part, which returns itself, so the result still has the id
    // remote.
    assertEquals("remote", composite.addChild(LocalPage("child")).id)
  }
}
