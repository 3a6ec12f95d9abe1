/*
 * Holds the welcome page's panel and its input field; insertUpdate, removeUpdate and changedUpdate
 * each return without reading either one.
 */
package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** The welcome page's listener of the text in its input field. */
public class DocumentChangeListener implements DocumentListener {
  private final WelcomeConsentPanel panel;
  private final JBTextField input;

  /**
   * Both references are stored as given; no listener is attached here.
   */
  public DocumentChangeListener(WelcomeConsentPanel panel, JBTextField input) {
    this.panel = panel;
    this.input = input;
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
  }
}
