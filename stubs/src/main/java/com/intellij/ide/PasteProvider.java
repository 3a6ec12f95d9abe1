// Host stand-in: what the IDE asks when the user's Paste action runs in a component.
package com.intellij.ide;

public interface PasteProvider {
}
