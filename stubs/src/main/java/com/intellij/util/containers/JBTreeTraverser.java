// Host stand-in: traverses a tree given by a function from a node to its children.
package com.intellij.util.containers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class JBTreeTraverser<T> {
  private final T root;
  private final Function<T, Iterable<? extends T>> children;

  public JBTreeTraverser(T root, Function<T, Iterable<? extends T>> children) {
    this.root = root;
    this.children = children;
  }

  public JBIterable<T> preOrderDfsTraversal() {
    List<T> nodes = new ArrayList<>();
    add(root, nodes);
    return new JBIterable<>(nodes);
  }

  private void add(T node, List<T> nodes) {
    nodes.add(node);
    for (T child : children.apply(node)) add(child, nodes);
  }
}
