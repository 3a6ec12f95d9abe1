// Host stand-in: an event field of the usage statistics that a panel reports.
package com.intellij.ide.statistics.events;

public interface PanelListener {
}
