// Host stand-in: turns icon models from the backend into Swing icons.
package com.jetbrains.rd.ui.icons

import com.jetbrains.rd.ide.model.IconModel
import javax.swing.Icon
import javax.swing.ImageIcon

fun IconModel.fromModel(): Icon? = IconModel::class.java.getResource(path)?.let { ImageIcon(it) }
