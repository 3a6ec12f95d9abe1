// Host stand-in: a drag-and-drop event: what is dragged, how, and where over the target component.
package com.intellij.ide.dnd;

import java.awt.Point;

public interface DnDEvent {
  Object getAttachedObject();

  DnDAction getAction();

  Point getPoint();
}
