// Host stand-in: string helpers of the platform.
package com.intellij.util.text

fun String?.nullize(nullizeSpaces: Boolean = false): String? =
  if (this == null || (if (nullizeSpaces) isBlank() else isEmpty())) null else this
