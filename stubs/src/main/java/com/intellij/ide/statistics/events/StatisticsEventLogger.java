// Host stand-in: the usage statistics event logger.
package com.intellij.ide.statistics.events;

public interface StatisticsEventLogger {
}
