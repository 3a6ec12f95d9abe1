// Host stand-in: creates the Swing view of a backend control model.
package com.jetbrains.rd.ui.bindable

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent
import javax.swing.JLabel

fun BeControl.getView(lifetime: Lifetime): JComponent = when (this) {
  is BeLabel -> JLabel(text)
  else -> throw IllegalArgumentException("No view for ${javaClass.name}")
}
