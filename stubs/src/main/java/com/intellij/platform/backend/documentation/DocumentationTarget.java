// Host stand-in: something whose documentation the platform shows in the quick documentation popup.
package com.intellij.platform.backend.documentation;

import com.intellij.model.Pointer;
import com.intellij.platform.backend.presentation.TargetPresentation;

public interface DocumentationTarget {
  Pointer<? extends DocumentationTarget> createPointer();

  TargetPresentation computePresentation();

  DocumentationResult computeDocumentation();
}
