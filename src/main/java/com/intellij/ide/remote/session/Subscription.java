package com.intellij.ide.remote.session;

/** A subscription to a property of a {@link Content} model; disposing it stops the notifications. */
@FunctionalInterface
public interface Subscription {
  void dispose();
}
