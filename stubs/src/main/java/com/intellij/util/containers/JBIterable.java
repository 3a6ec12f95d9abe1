// Host stand-in: the platform's fluent iterable.
package com.intellij.util.containers;

import java.util.Iterator;
import java.util.List;

public class JBIterable<E> implements Iterable<E> {
  private final List<E> items;

  JBIterable(List<E> items) {
    this.items = items;
  }

  public JBIterable<E> skip(int count) {
    return new JBIterable<>(items.subList(Math.min(count, items.size()), items.size()));
  }

  @Override
  public Iterator<E> iterator() {
    return items.iterator();
  }
}
