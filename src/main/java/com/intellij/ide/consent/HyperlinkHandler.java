/*
 * Opens the activated links of a text pane in the system browser through BrowserUtil.
 */
package com.intellij.ide.consent;

import com.intellij.ide.BrowserUtil;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Opens the links of the welcome page's product picker in the browser. */
public class HyperlinkHandler implements HyperlinkListener {
  private final WelcomeConsentPanel panel;
  private final JEditorPane pane;

  public HyperlinkHandler(WelcomeConsentPanel panel, JEditorPane pane) {
    this.panel = panel;
    this.pane = pane;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    // Only a click counts; ENTERED and EXITED hover events are ignored.
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      // The description is the link's raw text, present even when no URL could be formed.
      BrowserUtil.browse(e.getDescription());
    }
  }
}
