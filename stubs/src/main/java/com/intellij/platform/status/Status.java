// Host stand-in: the status of a node that the platform shows.
package com.intellij.platform.status;

public interface Status {
}
