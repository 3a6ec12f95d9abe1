// Host stand-in: the platform's icon set.
package com.intellij.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import java.awt.image.BufferedImage;

/**
 * Unlike the platform's drawn icons, each icon here is a blank transparent image.
 */
public final class AllIcons {
  public static final class Actions {
    public static final Icon Back = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }

  public static final class General {
    public static final Icon SuccessLogin = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
    public static final Icon NotificationWarning = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }

  public static final class Ide {
    public static final Icon External_link_arrow = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }

  public static final class Toolwindows {
    public static final Icon ToolWindowProject = new ImageIcon(new BufferedImage(13, 13, BufferedImage.TYPE_INT_ARGB));
  }
}
