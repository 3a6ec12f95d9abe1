// Host stand-in: what the IDE asks when the user's Copy action runs in a component.
package com.intellij.ide;

public interface CopyProvider {
}
