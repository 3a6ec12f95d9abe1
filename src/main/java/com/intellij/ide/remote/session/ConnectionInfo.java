/*
 * Describes a connection that a dialog shows. Every action method throws
 * UnsupportedOperationException by default, so an implementation must override each one its dialog
 * calls.
 */
package com.intellij.ide.remote.session;

/** The description of a connection that a dialog shows. */
public interface ConnectionInfo {
  default void performAction(int keyHigh, short keyMid, short keyLow) {
    throw new UnsupportedOperationException();
  }

  default void refresh(long key) {
    throw new UnsupportedOperationException();
  }

  default void handleRequest(int keyHigh, short keyMid, short keyLow) {
    throw new UnsupportedOperationException();
  }

  default void showLink(long key) {
    throw new UnsupportedOperationException();
  }

  default void openInBrowser(long key) {
    throw new UnsupportedOperationException();
  }
}
