// Host stand-in: the drop side of a frontend project view pane: finds the node under the drop and hands it on.
package com.jetbrains.rdclient.projectView;

import com.intellij.ide.dnd.DnDAction;
import com.intellij.ide.dnd.DnDEvent;
import com.intellij.ide.dnd.DnDTarget;
import com.intellij.ide.projectView.impl.AbstractProjectViewPane;
import com.jetbrains.rd.ide.model.RdDndActionType;
import com.jetbrains.rd.ide.model.RdDndOrderType;
import com.jetbrains.rd.ide.model.RdDndTargetType;
import java.awt.Rectangle;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public abstract class DnDClientTarget<S, T> implements DnDTarget {
  private final AbstractProjectViewPane pane;

  protected DnDClientTarget(AbstractProjectViewPane pane) {
    this.pane = pane;
  }

  public abstract S getSource(Object obj);

  public abstract T getTarget(TreePath path);

  public abstract RdDndTargetType getTargetOrderType(T target);

  public abstract void execute(S source, T target, RdDndOrderType orderType, RdDndActionType actionType);

  /** A drop on an ordered node's upper or lower quarter goes before or after it, elsewhere into it. */
  @Override
  public void drop(DnDEvent event) {
    JTree tree = pane.getTree();
    TreePath path = tree.getClosestPathForLocation(event.getPoint().x, event.getPoint().y);
    if (path == null) return;
    S source = getSource(event.getAttachedObject());
    T target = getTarget(path);
    if (source == null || target == null) return;
    RdDndOrderType orderType = RdDndOrderType.None;
    Rectangle bounds = tree.getPathBounds(path);
    if (bounds != null && getTargetOrderType(target) == RdDndTargetType.Ordered) {
      int y = event.getPoint().y - bounds.y;
      if (y < bounds.height / 4) orderType = RdDndOrderType.Before;
      else if (y > bounds.height * 3 / 4) orderType = RdDndOrderType.After;
    }
    execute(source, target, orderType, event.getAction() == DnDAction.COPY ? RdDndActionType.Copy : RdDndActionType.Move);
  }
}
