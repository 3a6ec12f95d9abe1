// Host stand-in: the Swing panel that shows backend controls.
package com.jetbrains.rd.ui.bindable.views.utils;

import javax.swing.JPanel;

public class BeControlsAccessibleJPanel extends JPanel {
}
