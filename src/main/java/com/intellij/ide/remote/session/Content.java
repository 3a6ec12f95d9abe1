/*
 * Model that a wizard step binds to. Values are kept under BrowserSettings keys and are read and
 * notified by uid. A subscription either forwards changes to a Consumer or derives a target key
 * from other keys through a Function or a BiFunction. Every method throws
 * UnsupportedOperationException by default, so an implementation overrides those its step uses.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.connection.ComponentHost;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/** The model that a wizard step shows. */
public interface Content {
  default ComponentHost resolveContext(long key) {
    throw new UnsupportedOperationException();
  }

  default Subscription subscribe(BrowserSettings key, Consumer consumer, long uid) {
    throw new UnsupportedOperationException();
  }

  /**
   * The key parts are interleaved with the two settings arguments, so callers must keep this order
   * exactly.
   */
  default Subscription subscribeBoth(BrowserSettings first, int keyHigh, short keyMid, BrowserSettings second, short keyLow, Consumer consumer) {
    throw new UnsupportedOperationException();
  }

  default void notifyListeners(long uid, BrowserSettings key, Object value) {
    throw new UnsupportedOperationException();
  }

  default Object readValue(long uid, BrowserSettings key) {
    throw new UnsupportedOperationException();
  }

  default Subscription subscribeMapped(int keyHigh, BrowserSettings target, BrowserSettings source, Function mapper, short keyMid, short keyLow) {
    throw new UnsupportedOperationException();
  }

  /**
   * Pairs two source keys with a BiFunction for one target key; the low key part sits between the
   * target and the sources.
   */
  default Subscription subscribeCombined(int keyHigh, short keyMid, BrowserSettings target, short keyLow,
                                         BrowserSettings first, BrowserSettings second, BiFunction combiner) {
    throw new UnsupportedOperationException();
  }
}
