// Host stand-in: the modal windows under which the protocol may be pumped.
package com.jetbrains.rdclient.protocol;

import java.awt.Dialog;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class IPermittedModalities {
  private static final IPermittedModalities INSTANCE = new IPermittedModalities();
  private final Set<Window> permitted = ConcurrentHashMap.newKeySet();

  public static IPermittedModalities getInstance() {
    return INSTANCE;
  }

  /** Permits the current modal dialog; with no modal dialog open the protocol is pumped anyway. */
  public void allowPumpProtocolUnderCurrentModality() {
    Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    if (window instanceof Dialog && ((Dialog)window).isModal()) permitted.add(window);
  }
}
