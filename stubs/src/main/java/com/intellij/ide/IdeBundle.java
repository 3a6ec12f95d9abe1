// Host stand-in: the IDE's message bundle; a key without a message stands for itself.
package com.intellij.ide;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class IdeBundle {
  public static String message(String key, Object... params) {
    String pattern = key;
    try {
      ResourceBundle bundle = ResourceBundle.getBundle("messages.IdeBundle");
      if (bundle.containsKey(key)) pattern = bundle.getString(key);
    }
    catch (MissingResourceException ignored) {
    }
    return MessageFormat.format(pattern, params);
  }
}
