// Host stand-in: a component's side that takes drops.
package com.intellij.ide.dnd;

public interface DnDTarget {
  void drop(DnDEvent event);
}
