// Host stand-in: the platform's inline banner: a message with its status, action links and a close button.
package com.intellij.ui;

import java.awt.FlowLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Places the message in the centre, the action buttons below and the close button on the right;
 * here the actions are plain buttons and no status icon is shown, unlike the platform's banner.
 */
public class InlineBanner extends JPanel {
  private final EditorNotificationPanel.Status status;
  private final JPanel actions = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
  private final JButton closeButton = new JButton("\u00d7");
  private Runnable closeAction = () -> {};

  public InlineBanner(String message, EditorNotificationPanel.Status status) {
    super(new java.awt.BorderLayout());
    this.status = status;
    add(new JLabel(message), java.awt.BorderLayout.CENTER);
    add(actions, java.awt.BorderLayout.SOUTH);
    add(closeButton, java.awt.BorderLayout.EAST);
    closeButton.setVisible(false);
    closeButton.addActionListener(e -> closeAction.run());
  }

  public EditorNotificationPanel.Status getStatus() {
    return status;
  }

  public InlineBanner addAction(String title, Runnable action) {
    JButton link = new JButton(title);
    link.addActionListener(e -> action.run());
    actions.add(link);
    return this;
  }

  public InlineBanner setCloseAction(Runnable action) {
    closeAction = action;
    return this;
  }

  public InlineBanner showCloseButton(boolean visible) {
    closeButton.setVisible(visible);
    return this;
  }
}
