// Host stand-in: the dialog of an in-product notification; in-product notifications are off here.
package com.intellij.ide.ui;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class InProductNotificationDialog extends DialogWrapper {
  public InProductNotificationDialog(Project project, int kind, long id) {
    super(project, true, IdeModalityType.IDE);
  }

  public static boolean enabled() {
    return false;
  }

  public void handleAction() {
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JPanel();
  }
}
