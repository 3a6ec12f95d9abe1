// Host stand-in: what a drag source hands over when a drag starts.
package com.intellij.ide.dnd;

public class DnDDragStartBean {
  private final Object attachedObject;

  public DnDDragStartBean(Object attachedObject) {
    this.attachedObject = attachedObject;
  }

  public Object getAttachedObject() {
    return attachedObject;
  }
}
