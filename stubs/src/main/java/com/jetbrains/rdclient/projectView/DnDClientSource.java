// Host stand-in: the drag side of a frontend project view pane.
package com.jetbrains.rdclient.projectView;

import com.intellij.ide.dnd.DnDDragStartBean;
import com.intellij.ide.dnd.DnDEvent;
import com.intellij.ide.dnd.DnDSource;
import com.intellij.ide.projectView.impl.AbstractProjectViewPane;
import java.awt.dnd.DragSourceDropEvent;

public abstract class DnDClientSource implements DnDSource {
  private final AbstractProjectViewPane pane;

  protected DnDClientSource(AbstractProjectViewPane pane) {
    this.pane = pane;
  }

  /** The text shown next to the cursor while dragging. */
  public abstract String getName(DnDDragStartBean bean);

  /** Told when a drag that started here ends, dropped or not. */
  public void dragDropEnd(DnDEvent dragEvent, DragSourceDropEvent dropEvent) {
  }
}
