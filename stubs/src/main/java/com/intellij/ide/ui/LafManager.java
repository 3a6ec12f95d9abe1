// Host stand-in: the IDE's look-and-feel manager.
package com.intellij.ide.ui;

public abstract class LafManager {
}
