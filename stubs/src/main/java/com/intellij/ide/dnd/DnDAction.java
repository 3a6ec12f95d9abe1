// Host stand-in: the kind of a drag-and-drop.
package com.intellij.ide.dnd;

public enum DnDAction { COPY, MOVE }
