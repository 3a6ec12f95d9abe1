// Host stand-in: listener of the document manager's save events.
package com.intellij.openapi.fileEditor;

public interface FileDocumentManagerListener {
  default void beforeAllDocumentsSaving() {
  }
}
