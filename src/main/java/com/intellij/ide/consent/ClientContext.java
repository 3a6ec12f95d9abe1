package com.intellij.ide.consent;

import com.intellij.ide.connection.Channel;
import com.jetbrains.beans.ConfigItem;
import java.util.concurrent.CompletableFuture;

/** The consent session that the pages talk to: its requests, the consent choice and the listeners of its changes. */
public interface ClientContext {
  CompletableFuture requestAsync(int keyHigh, short keyMid, short keyLow);

  void openSession(long key, ConfigItem config);

  void startInBackground(boolean isUserPresent, long remoteKey, String id);

  void fireEvent(long key);

  ConsentChoice consent(int keyHigh, short keyMid, short keyLow);

  Channel conf(long key);

  void addTransition(int keyHigh, short keyMid, ListenerEvent how, short keyLow);

  void removeTransition(ListenerEvent how, long key);

  void addHandler(EventHandler handler, long key);

  void removeHandler(int keyHigh, short keyMid, EventHandler handler, short keyLow);
}
