package com.intellij.ide.codewithme.ui;

import com.intellij.ui.components.JBPanel;
import java.awt.CardLayout;

/** A panel of the share settings page that shows one of its cards. */
class CardStepPanel extends JBPanel {
  CardStepPanel() {
    setLayout(new CardLayout());
  }
}
