// Host stand-in: the settings editor panel; selecting a page shows its component, created once and reset.
package com.intellij.openapi.options.newEditor;

import com.intellij.openapi.options.Configurable;
import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class SettingsEditor extends JPanel {
  private final Map<Configurable, JComponent> components = new HashMap<>();

  public SettingsEditor() {
    super(new BorderLayout());
  }

  public void select(Configurable configurable) {
    JComponent component = components.get(configurable);
    if (component == null) {
      component = configurable.createComponent();
      components.put(configurable, component);
      configurable.reset();
    }
    removeAll();
    if (component != null) add(component, BorderLayout.CENTER);
    revalidate();
  }
}
