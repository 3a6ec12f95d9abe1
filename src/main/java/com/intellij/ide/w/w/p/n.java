package com.intellij.ide.w.w.p;

import javax.swing.JPanel;

/** A titled section of a licence dialog step. */
class n extends JPanel {
}
