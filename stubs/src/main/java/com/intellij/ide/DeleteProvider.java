// Host stand-in: what the IDE asks when the user's Delete action runs in a component.
package com.intellij.ide;

public interface DeleteProvider {
}
