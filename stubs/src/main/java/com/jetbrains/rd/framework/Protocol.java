// Host stand-in: a protocol whose other side reads the sent models from a queue on this machine.
package com.jetbrains.rd.framework;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class Protocol implements IProtocol {
  public final BlockingQueue<Object> sent = new LinkedBlockingQueue<>();

  @Override
  public void send(Object model) {
    sent.add(model);
  }
}
