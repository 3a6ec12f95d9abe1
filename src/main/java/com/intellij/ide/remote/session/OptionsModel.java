package com.intellij.ide.remote.session;

import java.util.concurrent.CompletionStage;

/** The model of the connect page: its options and the connection it starts. */
public interface OptionsModel extends Content {
  CompletionStage<Void> connect();

  void setFlag(String name, long key, boolean flag);

  boolean checkAccess(int keyHigh, short keyMid, String requester, short keyLow);

  boolean isReady(long key);
}
