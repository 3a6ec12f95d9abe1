/*
 * Pairs a remote hierarchical settings page with a local page. Id, parent id and display name come
 * from the remote page. The component stacks the remote part above the local part, and modified,
 * apply, reset and dispose each reach both pages, remote first.
 */
package com.jetbrains.thinclient.options

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JPanel

/** A remote settings page joined with a local page of the same place: one component, both applied and reset. */
class ThinClientCompositeConfigurableWrapper(
  private val remote: HierarchicalConfigurable,
  private val local: Configurable
) : HierarchicalConfigurable {
  override fun getId(): String = remote.id

  override fun getParentId(): String? = remote.parentId

  override fun getDisplayName(): String = remote.displayName

  /**
   * A non-null child wraps this whole wrapper as the remote side, so repeated adds build a chain
   * that keeps the same id; null returns this unchanged.
   */
  override fun addChild(configurable: Configurable?): HierarchicalConfigurable =
    if (configurable != null) ThinClientCompositeConfigurableWrapper(this, configurable) else this

  override fun createComponent(): JComponent = JPanel().apply {
    layout = BoxLayout(this, BoxLayout.Y_AXIS)
    // Either page may return no component; a null one is left out of the panel.
    remote.createComponent()?.let { add(it) }
    local.createComponent()?.let { add(it) }
  }

  override fun isModified(): Boolean = remote.isModified || local.isModified

  override fun apply() {
    // If the remote apply throws, the local page is not applied.
    remote.apply()
    local.apply()
  }

  override fun reset() {
    remote.reset()
    local.reset()
  }

  override fun disposeUIResources() {
    remote.disposeUIResources()
    local.disposeUIResources()
  }
}
