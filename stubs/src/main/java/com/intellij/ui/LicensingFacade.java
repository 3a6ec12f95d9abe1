// Host stand-in: the IDE's view of its licence, as handed to the licensing session.
package com.intellij.ui;

public final class LicensingFacade {
}
