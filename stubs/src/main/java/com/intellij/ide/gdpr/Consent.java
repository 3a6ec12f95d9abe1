// Host stand-in: a data-sharing consent of the platform.
package com.intellij.ide.gdpr;

public final class Consent {
}
