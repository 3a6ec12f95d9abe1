package com.intellij.ide.consent;

import java.awt.CardLayout;
import javax.swing.JPanel;

/** Shows the card of the welcome page that belongs to the consent choice. */
public class PageSwitcher implements ListenerEvent, ChoiceListener {
  private final WelcomeConsentPanel panel;
  private final CardLayout layout;
  private final JPanel cards;

  public PageSwitcher(WelcomeConsentPanel panel, CardLayout layout, JPanel cards) {
    this.panel = panel;
    this.layout = layout;
    this.cards = cards;
  }

  @Override
  public void choiceChanged(ConsentChoice choice) {
    layout.show(cards, choice.name());
  }
}
