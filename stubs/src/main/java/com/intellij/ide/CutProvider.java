// Host stand-in: what the IDE asks when the user's Cut action runs in a component.
package com.intellij.ide;

public interface CutProvider {
}
