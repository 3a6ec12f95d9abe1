package com.intellij.ide.codewithme.ui;

import com.intellij.ide.connection.ComponentHost;
import com.intellij.ide.remote.session.SessionContent;
import com.intellij.ui.components.JBPanel;

/** The base of a view of session content shown in a component host. */
abstract class ComponentBase<T extends SessionContent> extends JBPanel {
  final ComponentHost host;
  final SessionContent content;

  ComponentBase(ComponentHost host, long key, SessionContent content) {
    this.host = host;
    this.content = content;
  }

  abstract void onLayoutChanged(int index, short total, short version);
}
