// Host stand-in: protocol model of a control that the backend draws on the frontend.
package com.jetbrains.ide.model.uiautomation;

public abstract class BeControl {
}
