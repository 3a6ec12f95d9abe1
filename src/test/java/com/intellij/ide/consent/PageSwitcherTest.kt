/*
 * Verifies that PageSwitcher flips a CardLayout to the card named after the chosen consent value.
 */
package com.intellij.ide.consent

import java.awt.CardLayout
import javax.swing.JPanel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PageSwitcherTest {
  @Test
  fun `the welcome page shows the card of the consent choice`() {
    val layout = CardLayout()
    val cards = JPanel(layout)
    val accepted = JPanel().also { cards.add(it, ConsentChoice.ACCEPTED.name) }
    val rejected = JPanel().also { cards.add(it, ConsentChoice.REJECTED.name) }
    // CardLayout finds cards by the name they were added under, so REJECTED must make only the
    // second panel visible.
    PageSwitcher(null, layout, cards).choiceChanged(ConsentChoice.REJECTED)
    assertEquals(listOf(false, true), listOf(accepted.isVisible, rejected.isVisible))
  }
}
