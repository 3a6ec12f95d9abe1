package com.intellij.ide.remote.session;

import java.util.concurrent.CompletionStage;

/** A button of the invitation step that runs a command. */
public interface CommandStep extends ListItem {
  CompletionStage execute();
}
