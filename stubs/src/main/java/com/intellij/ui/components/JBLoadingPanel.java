// Host stand-in: a panel that shows "Loading..." instead of its content panel while loading; added components go to the content panel.
package com.intellij.ui.components;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.LayoutManager;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Hides the content and shows a plain text label while loading, while the platform shows an
 * animated overlay on top of the content.
 */
public class JBLoadingPanel extends JPanel {
  private final JPanel contentPanel;
  private final JLabel loadingLabel = new JLabel("Loading...", JLabel.CENTER);

  public JBLoadingPanel(LayoutManager manager, Disposable parent) {
    super(new BorderLayout());
    contentPanel = new JPanel(manager);
    super.addImpl(contentPanel, BorderLayout.CENTER, -1);
    Disposer.register(parent, this::stopLoading);
  }

  public JPanel getContentPanel() {
    return contentPanel;
  }

  public boolean isLoading() {
    return loadingLabel.getParent() != null;
  }

  public void startLoading() {
    if (isLoading()) return;
    contentPanel.setVisible(false);
    super.addImpl(loadingLabel, BorderLayout.NORTH, -1);
  }

  public void stopLoading() {
    remove(loadingLabel);
    contentPanel.setVisible(true);
  }

  @Override
  protected void addImpl(Component comp, Object constraints, int index) {
    contentPanel.add(comp, constraints, index);
  }
}
