// Host stand-in: the rd protocol that joins the frontend to its backend.
package com.jetbrains.rd.framework;

public interface IProtocol {
  /** Hands one model to the other side. */
  void send(Object model);
}
