// Host stand-in: a group that lists the actions added to it.
package com.intellij.openapi.actionSystem;

public class DefaultActionGroup extends ActionGroup {
}
