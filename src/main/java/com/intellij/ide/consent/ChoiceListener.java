package com.intellij.ide.consent;

/** A page's handler of the consent choice. */
public interface ChoiceListener extends EventHandler {
}
