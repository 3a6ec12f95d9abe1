/*
 * Holds the welcome page's values by key and pushes them to subscribers: subscribe registers a
 * callback and replays the current value, and set stores a value and then calls that key's
 * callbacks in the order they subscribed.
 */
package com.intellij.ide.codewithme.session.model;

import com.intellij.ide.remote.session.Content;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** The model of the welcome page: properties whose subscribers get the current value and each change. */
public final class RemoteSession implements Content {
  public static final Key<String> PRODUCT_NAME = new Key<>();
  public static final Key<List<SessionItem>> ACTIONS = new Key<>();

  /**
   * Keys match by identity, since Key does not override equals.
   */
  private final Map<Key<?>, Object> values = new HashMap<>();
  private final Map<Key<?>, List<Consumer<Object>>> subscribers = new HashMap<>();

  @SuppressWarnings("unchecked")
  public <T> void subscribe(Key<T> key, Consumer<? super T> subscriber) {
    subscribers.computeIfAbsent(key, k -> new ArrayList<>()).add((Consumer<Object>) subscriber);
    // Called at once, with null if the key was never set.
    subscriber.accept((T) values.get(key));
  }

  public <T> void set(Key<T> key, T value) {
    values.put(key, value);
    for (Consumer<Object> subscriber : subscribers.getOrDefault(key, List.of())) subscriber.accept(value);
  }

  public static final class Key<T> {
  }
}
