package com.jetbrains.thinclient.options

import javax.swing.JComponent

/**
 * The Swing components of remote settings pages kept alive, most recently shown first. A component pushed out of the
 * cache is told so through the action it was put with.
 */
class DirectTransferComponentsCache(private val capacity: Int) {
  private val components = ArrayList<Pair<JComponent, () -> Unit>>()

  fun putAsFirst(component: JComponent, onEvicted: () -> Unit) {
    remove(component)
    components.add(0, component to onEvicted)
    while (components.size > capacity) {
      components.removeAt(components.size - 1).second()
    }
  }

  fun remove(component: JComponent) {
    components.removeIf { it.first === component }
  }

  fun contains(component: JComponent): Boolean = components.any { it.first === component }
}
