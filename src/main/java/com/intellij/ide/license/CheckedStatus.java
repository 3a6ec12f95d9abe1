package com.intellij.ide.license;

import com.intellij.platform.status.Status;

/** A node status that tells whether the node is checked. */
public class CheckedStatus implements Status {
}
