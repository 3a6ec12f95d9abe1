// Host stand-in: a component's side that starts drags.
package com.intellij.ide.dnd;

import java.awt.Point;

public interface DnDSource {
  boolean canStartDragging(DnDAction action, Point dragOrigin);

  DnDDragStartBean startDragging(DnDAction action, Point dragOrigin);
}
