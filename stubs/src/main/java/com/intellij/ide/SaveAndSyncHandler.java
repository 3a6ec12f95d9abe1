// Host stand-in: the save and sync handler's task description.
package com.intellij.ide;

public abstract class SaveAndSyncHandler {
  public static final class SaveTask {
    public final boolean forceSavingAllSettings;

    public SaveTask(boolean forceSavingAllSettings) {
      this.forceSavingAllSettings = forceSavingAllSettings;
    }
  }
}
