// Host stand-in: joins drag sources and drop targets to Swing's drag-and-drop.
package com.intellij.ide.dnd;

import java.awt.Point;
import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import javax.swing.JComponent;

public final class DnDManager {
  private static final DnDManager INSTANCE = new DnDManager();

  /**
   * The platform gets this manager as an application service; this stub hands out one static
   * instance.
   */
  public static DnDManager getInstance() {
    return INSTANCE;
  }

  /** Drags started on the component carry the source's bean; a drop on a registered target gets that bean. */
  private volatile DnDDragStartBean current;

  public void registerSource(DnDSource source, JComponent component) {
    DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(component, DnDConstants.ACTION_COPY_OR_MOVE, e -> {
      DnDAction action = e.getDragAction() == DnDConstants.ACTION_COPY ? DnDAction.COPY : DnDAction.MOVE;
      if (!source.canStartDragging(action, e.getDragOrigin())) return;
      DnDDragStartBean bean = source.startDragging(action, e.getDragOrigin());
      if (bean == null) return;
      current = bean;
      e.startDrag(null, new StringSelection(String.valueOf(bean.getAttachedObject())), new DragSourceAdapter() {
        @Override
        public void dragDropEnd(java.awt.dnd.DragSourceDropEvent dsde) {
          DnDEvent event = event(bean.getAttachedObject(), action, dsde.getLocation());
          current = null;
          if (source instanceof com.jetbrains.rdclient.projectView.DnDClientSource clientSource) clientSource.dragDropEnd(event, dsde);
        }
      });
    });
  }

  public void registerTarget(DnDTarget target, JComponent component) {
    new DropTarget(component, new DropTargetAdapter() {
      @Override
      public void drop(DropTargetDropEvent e) {
        // Every drop is accepted without asking the target first, whereas the platform lets the
        // target's update method decide.
        e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
        DnDDragStartBean bean = current;
        Object attached = bean != null ? bean.getAttachedObject() : new DnDNativeTarget.EventInfo(e.getTransferable());
        target.drop(event(attached, e.getDropAction() == DnDConstants.ACTION_COPY ? DnDAction.COPY : DnDAction.MOVE, e.getLocation()));
        e.dropComplete(true);
      }
    });
  }

  private static DnDEvent event(Object attached, DnDAction action, Point point) {
    return new DnDEvent() {
      @Override public Object getAttachedObject() { return attached; }
      @Override public DnDAction getAction() { return action; }
      @Override public Point getPoint() { return point; }
    };
  }
}
