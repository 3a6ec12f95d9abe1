// Host stand-in: the modality of the event queue; with no modal dialog open every state is accepted.
package com.intellij.openapi.application;

public final class ModalityState {
  private static final ModalityState NON_MODAL = new ModalityState();
  private static final ModalityState ANY = new ModalityState();

  public static ModalityState nonModal() {
    return NON_MODAL;
  }

  public static ModalityState any() {
    return ANY;
  }

  public static ModalityState current() {
    return NON_MODAL;
  }

  public boolean accepts(ModalityState requested) {
    return true;
  }
}
