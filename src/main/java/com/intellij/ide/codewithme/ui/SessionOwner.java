package com.intellij.ide.codewithme.ui;

/** The side of the session that a wizard page is shown on. */
enum SessionOwner {
  BACKEND,
  CLIENT
}
