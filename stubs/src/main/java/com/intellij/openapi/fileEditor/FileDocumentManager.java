// Host stand-in: the document manager; saving all documents first tells its listeners.
package com.intellij.openapi.fileEditor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FileDocumentManager {
  private static final FileDocumentManager INSTANCE = new FileDocumentManager();
  private final List<FileDocumentManagerListener> listeners = new CopyOnWriteArrayList<>();

  public static FileDocumentManager getInstance() {
    return INSTANCE;
  }

  public void addListener(FileDocumentManagerListener listener) {
    listeners.add(listener);
  }

  /**
   * This stub only notifies listeners and saves no document, unlike the platform.
   */
  public void saveAllDocuments() {
    for (FileDocumentManagerListener listener : listeners) listener.beforeAllDocumentsSaving();
  }
}
