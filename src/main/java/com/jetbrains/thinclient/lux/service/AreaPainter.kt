/*
 * Collects the screen regions of Swing components that are backend-driven controls or lux frontend
 * panels into two Areas and one outline path, then fills them with translucent colors on the given
 * Graphics2D. Callers pass each component to handleComponent. It uses the nearest marked ancestor
 * to decide whether a region is added, carved out of the other kind's area, or handed to
 * handleRenderersIfNeeded for trees, tables and lists whose cells are drawn by renderers. Every
 * region is converted into drawComponent coordinates. The areas only grow or shrink across calls,
 * so paint belongs after all handleComponent calls. The registry values behind decodeString choose
 * precise mode and the colors.
 */
package com.jetbrains.thinclient.lux.service

import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.ui.JBColor
import com.intellij.util.containers.JBIterable
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.utils.BeControlsAccessibleJPanel
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Color
import java.awt.Component
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.geom.Area
import java.awt.geom.GeneralPath
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.ListCellRenderer
import javax.swing.SwingUtilities

/**
 * This class handles highlighting.
 */
internal class AreaPainter(private val drawComponent: Component, val g: Graphics2D) {
	/**
	 * Filled with the backend color; lux panels nested inside a backend control are subtracted
	 * from it so that overlaps show only one color.
	 */
	private val beControlShape = Area()
	private val luxControlShape = Area()
	/**
	 * Outlines of lux panels nested in backend controls, stroked in the opaque backend color after
	 * both fills.
	 */
	private val beControlLine = GeneralPath()

	fun getDrawComponent(): Component {
		return drawComponent
	}

	fun handleComponent(component: JComponent, parents: JBIterable<Component>) {
		// WARNING: the first object of parents is actually the same component, NOT a parent
		val parent: Component? = parents.skip(1).find { isLuxControl(it) || isBeControl(it) }

		val isBeControl = isBeControl(component)
		val isCustomRenderLuxControl = isLuxControl(component)
		// Both checks return false for a null parent, so a component with no marked ancestor is
		// handled only by its own kind or by the renderer scan.
		val isParentBeControl = isBeControl(parent)
		val isParentCustomRenderLuxControl = isLuxControl(parent)

		// Nothing to add when the parent is a control of the same kind
		if (isBeControl && isParentBeControl) return
		if (isCustomRenderLuxControl && isParentCustomRenderLuxControl) return

		// We know its a lux control, we know positions beforehand
		if (isBeControl || isCustomRenderLuxControl || isParentCustomRenderLuxControl) {
			val r = visibleBounds(component, drawComponent)
			if (isBeControl) {
				beControlShape.add(Area(r))
				// For example, a backend control inside a lux panel is added to the backend area
				// and cut out of the lux area at the same rectangle.
				if (isParentCustomRenderLuxControl) {
					luxControlShape.subtract(Area(r))
				}
			}
			else if (isCustomRenderLuxControl) {
				luxControlShape.add(Area(r))
				if (isParentBeControl) {
					// TODO: get shorter rectangle in case if parents spans into other controls
					beControlLine.append(r, false)
					beControlShape.subtract(Area(r))
				}
			}
			else {
				// An unmarked component under a lux panel leaves a hole in both areas at its
				// visible bounds.
				luxControlShape.subtract(Area(r))
				beControlShape.subtract(Area(r))
			}
		}
		else if (!isParentBeControl) {
			// Reached only for unmarked components that have no backend ancestor; non-renderer
			// components fall through the when and add nothing.
			handleRenderersIfNeeded(component)
		}
	}

	@Suppress("UnnecessaryVariable")
	fun handleRenderersIfNeeded(component: JComponent) {
		// When this flag is off, only the first row or item is examined, and handleRenderer's
		// fallback fills the whole visible component.
		val isPreciseHighlightingOn = Registry.get(decodeString(4, 0x4754)).asBoolean()

		when (component) {
			is JTree -> {
				for (row in 0 until component.rowCount) {
					val nodeValue = component.getPathForRow(row).lastPathComponent

					// Each row is rendered unselected and unfocused, and its bounds are set to the
					// row's rectangle so that handleRenderer can map renderer children back into
					// the tree.
					val rendererComponent = component.cellRenderer.getTreeCellRendererComponent(component, nodeValue, false, false, true, row, false)
					rendererComponent.bounds = component.getRowBounds(row)

					handleRenderer(component, rendererComponent, nodeValue, isPreciseHighlightingOn)
					if (!isPreciseHighlightingOn) return
				}
			}
			is JTable -> {
				for (row in 0 until component.rowCount) {
					for (column in 0 until component.columnCount) {
						val nodeValue = component.getValueAt(row, column)

						val rendererComponent = component.getCellRenderer(row, column)
							.getTableCellRendererComponent(component, nodeValue, false, false, row, column)
						rendererComponent.bounds = component.getCellRect(row, column, false)

						handleRenderer(component, rendererComponent, nodeValue, isPreciseHighlightingOn)
					}
					// Without precise mode, every column of the first row is checked before
					// returning.
					if (!isPreciseHighlightingOn) return
				}

					}
			is JList<*> -> {
				for (index in 0 until component.model.size) {
					val nodeValue = component.model.getElementAt(index)
					@Suppress("UNCHECKED_CAST")
					val cellRenderer = component.cellRenderer as ListCellRenderer<Any?>
					@Suppress("UNCHECKED_CAST")
					val rendererComponent = cellRenderer.getListCellRendererComponent(component as JList<Any?>, nodeValue, index, false, false)

					rendererComponent.bounds = component.getCellBounds(index, index)
					handleRenderer(component, rendererComponent, nodeValue, isPreciseHighlightingOn)
					// Same early stop as for trees and tables, after the first list item.
					if (!isPreciseHighlightingOn) break
				}
			}
		}
	}

	/**
	 * Works in two modes: precise mode maps each marked child of the renderer to its own
	 * rectangle, and the fallback paints the owner's whole visible area in one color.
	 */
	fun handleRenderer(component: JComponent, rendererComponent: Component, nodeValue: Any?, preciseHighlighting: Boolean) {
		val components = UIUtil.uiTraverser(rendererComponent).preOrderDfsTraversal()
				.filter { it.isVisible }
				.filter { isLuxControl(it) || isBeControl(it) }

		if (preciseHighlighting && !isBeControlData(nodeValue)) {
			// Laying out the renderer gives its children real sizes before their rectangles are
			// converted.
			UIUtil.layoutRecursively(rendererComponent)
			// Visible area
			val componentBounds = rendererComponent.bounds.intersection(component.visibleRect)

			// Cells scrolled out of the owner's visible rect contribute nothing.
			if (componentBounds.isEmpty) {
				return
			}

			// restore coordinates
			for (child in components) {
				val shape = when {
					isBeControl(child) -> beControlShape
					isLuxControl(child) -> luxControlShape
					else -> continue
				}

				// The child rectangle is first converted into renderer coordinates and clipped to
				// the renderer. It is then shifted by the renderer's position, which was set to
				// the cell bounds, into owner coordinates, and finally converted to drawComponent.
				// A child at (4,2) in a cell placed at (0,40) becomes (4,42) in the owner.
				var childBounds = SwingUtilities.convertRectangle(child, Rectangle(child.size), rendererComponent)
					.intersection(Rectangle(0, 0, rendererComponent.width, rendererComponent.height))

				if (childBounds.isEmpty) {
					continue
				}

				childBounds.x += rendererComponent.x
				childBounds.y += rendererComponent.y

				childBounds = SwingUtilities.convertRectangle(component, childBounds, drawComponent)
				shape.add(Area(childBounds))
			}
			return
		}

		// The filled area
		val r = visibleBounds(component, drawComponent)
		// In the fallback the first marked child in pre-order decides the color; a node value of
		// type BeControl forces the backend color regardless.
		val childComponent = components.first()

		if (isBeControl(childComponent) || isBeControlData(nodeValue)) {
			beControlShape.add(Area(r))
		} else if (isLuxControl(childComponent)) {
			luxControlShape.add(Area(r))
		}
	}

	private fun visibleBounds(component: JComponent, drawComponent: Component): Rectangle {
		// Only the visible part of the component is used, so clipped regions inside scroll panes
		// are not painted.
		return SwingUtilities.convertRectangle(component, component.visibleRect, drawComponent)
	}

	fun paint() {
		val luxControlColor = getColor(Registry.get(decodeString(9, 0x4777)), Registry.get(decodeString(10, 0xD5F9)))
		val beControlColor = getColor(Registry.get(decodeString(8, 0x6DBD)), Registry.get(decodeString(12, 0x4D24)))

		// Lux is filled first and backend second, so where both areas overlap the backend color is
		// drawn on top.
		if (!luxControlShape.isEmpty) {
			g.color = luxControlColor
			g.fill(luxControlShape)
		}

		if (!beControlShape.isEmpty) {
			g.color = beControlColor
			g.fill(beControlShape)
		}
		// The outline uses the backend color with full alpha so it stays visible over the
		// translucent fills.
		g.color = UIUtil.toAlpha(beControlColor, 255)

		g.draw(beControlLine)
	}

	private fun isBeControl(component: Component?): Boolean {
		// Because && binds tighter than ||, this is true for a JComponent carrying the decoded
		// client property, or for any BeControlsAccessibleJPanel.
		return component is JComponent && component.getClientProperty(decodeString(13, 0x2DB9)) != null || component is BeControlsAccessibleJPanel
	}

	private fun isLuxControl(component: Component?): Boolean {
		return component is LuxFrontendPanel
	}

	private fun isBeControlData(data: Any?): Boolean {
		return data is BeControl
	}

	private fun getColor(inputColor: RegistryValue, alpha: RegistryValue): Color {
		// Falls back to magenta when the registry value is not a color; the second registry value
		// supplies the alpha.
		val color = inputColor.asColor(JBColor.MAGENTA)!!
		return UIUtil.toAlpha(color, alpha.asInteger())
	}

	companion object {
		// Mask applied to every chunk of the packed string blobs
		private val CHUNK_KEY = intArrayOf(124, 69, 21, 24, 116, 26, 95)

		// Start value of the per-string mask, chosen by the first character of the packed string
		private val SHIFT_TABLE = intArrayOf(
			126, 61, 50, 181, 224, 70, 53, 105, 116, 246, 166, 201, 114, 1, 10, 228,
			190, 144, 21, 81, 178, 254, 195, 200, 234, 39, 110, 82, 154, 253, 99, 76,
			94, 16, 227, 213, 196, 118, 132, 157, 137, 199, 187, 78, 28, 156, 100, 56,
			245, 23, 87, 167, 68, 131, 80, 46, 27, 179, 165, 231, 194, 48, 192, 117,
			60, 219, 204, 230, 34, 186, 175, 96, 40, 216, 237, 252, 13, 147, 152, 171,
			37, 36, 103, 184, 225, 43, 212, 164, 119, 182, 14, 155, 52, 159, 44, 189,
			59, 112, 128, 248, 214, 255, 66, 41, 247, 79, 73, 31, 101, 6, 211, 122,
			250, 7, 104, 151, 64, 240, 86, 143, 127, 241, 202, 217, 71, 142, 222, 108,
			218, 109, 145, 188, 77, 191, 121, 26, 197, 89, 198, 69, 102, 150, 134, 130,
			19, 161, 176, 0, 22, 91, 180, 138, 58, 236, 90, 45, 106, 235, 17, 75,
			205, 220, 124, 38, 33, 65, 243, 203, 251, 148, 2, 221, 210, 72, 158, 140,
			215, 97, 160, 123, 15, 238, 209, 88, 107, 11, 35, 239, 84, 129, 226, 74,
			120, 173, 85, 133, 51, 153, 141, 244, 47, 29, 162, 170, 223, 4, 229, 111,
			12, 233, 8, 92, 3, 62, 32, 208, 18, 177, 193, 115, 25, 242, 168, 98,
			185, 125, 49, 183, 249, 63, 95, 136, 42, 163, 113, 20, 55, 24, 207, 57,
			172, 206, 30, 54, 5, 67, 232, 149, 93, 9, 135, 169, 146, 174, 139, 83
		)

		/**
		 * Both arrays share indices: encodedStrings holds unpacked chunks and decodedStrings
		 * caches each result on first use.
		 */
		private val encodedStrings: Array<String?>
		private val decodedStrings: Array<String?>

		init {
			val strings = arrayOfNulls<String>(15)
			val count = unpackStrings("", 13, 23, strings, 0)
			unpackStrings("", 17, 9, strings, count)
			encodedStrings = strings
			decodedStrings = arrayOfNulls(15)
		}

		// Splits a blob of length-prefixed chunks and unmasks each chunk
		private fun unpackStrings(blob: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
			// Reads a chunk of chunkLength chars after position and XORs every char with mask xor
			// CHUNK_KEY[j % 7]. The char right after that chunk gives the next chunk's length. The
			// return value is the next free index, so the second call appends after the first.
			var count = start
			var chunkLength = firstLength
			var position = -1
			while (true) {
				position++
				val chars = blob.substring(position, position + chunkLength).toCharArray()
				var j = 0
				// The do-while unmasks at least one char, so every chunk is expected to be
				// non-empty.
				do {
					chars[j] = (chars[j].code xor (mask xor CHUNK_KEY[j % 7])).toChar()
					j++
				} while (j < chars.size)
				target[count++] = String(chars).intern()
				position += chunkLength
				if (position >= blob.length) {
					return count
				}
				chunkLength = blob[position].code
			}
		}

		/**
		 * Repeated calls return the cached string. Otherwise a shift is taken from SHIFT_TABLE
		 * using the low byte of the first char, and two running keys are derived from the low and
		 * high bytes of key.
		 */
		private fun decodeString(index: Int, key: Int): String {
			decodedStrings[index]?.let { return it }
			val chars = encodedStrings[index]!!.toCharArray()
			val shift = SHIFT_TABLE[chars[0].code and 0xff]
			var evenKey = (key and 0xff) - shift
			// The subtraction wraps into 0..255. For example, a key byte of 10 and a shift of 30
			// give -20, which becomes 236.
			if (evenKey < 0) {
				evenKey += 256
			}
			var oddKey = ((key and 0xffff) ushr 8) - shift
			if (oddKey < 0) {
				oddKey += 256
			}
			for (i in chars.indices) {
				if (i % 2 == 0) {
					chars[i] = (chars[i].code xor evenKey).toChar()
					// (k ushr 3) or (k shl 5), masked to 8 bits, rotates k right by 3; for
					// example, 0x01 becomes 0x20. The result is then XORed with the just-decoded
					// char, so each key depends on the earlier output at its parity.
					evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
				} else {
					chars[i] = (chars[i].code xor oddKey).toChar()
					oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
				}
			}
			val decoded = String(chars).intern()
			decodedStrings[index] = decoded
			return decoded
		}
	}
}
