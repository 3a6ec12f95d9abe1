package com.intellij.ide.connection;

import com.intellij.ide.remote.session.LinkAction;
import javax.swing.JButton;

/** A link-styled button that performs its link action. */
public class LinkWrapper extends JButton {
  public LinkWrapper(LinkAction action, long key) {
    super(action.getTitle());
    setBorderPainted(false);
    setContentAreaFilled(false);
    addActionListener(e -> action.perform());
  }
}
