// Host stand-in: drops that come from outside the IDE; their event carries the raw transferable.
package com.intellij.ide.dnd;

import java.awt.datatransfer.Transferable;

public interface DnDNativeTarget extends DnDTarget {
  final class EventInfo {
    private final Transferable transferable;

    public EventInfo(Transferable transferable) {
      this.transferable = transferable;
    }

    public Transferable getTransferable() {
      return transferable;
    }
  }
}
