package com.intellij.ide.codewithme.ui;

import javax.swing.JButton;

/** A button that runs an action. */
public class ActionButton extends JButton {
}
