package com.intellij.ide.consent;

import com.intellij.ide.session.license.ReplyFuture;

/** The session proxy bound to the reply of the session it opened. */
public class ChannelBinding {
  private final RemoteSessionProxy proxy;
  private final ReplyFuture reply;

  public ChannelBinding(RemoteSessionProxy proxy, ReplyFuture reply) {
    this.proxy = proxy;
    this.reply = reply;
  }
}
