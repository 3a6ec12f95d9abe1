// Host stand-in: the platform's image loader for icons; reads the images that ImageIO reads.
package com.intellij.util;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import javax.imageio.ImageIO;

public final class SVGLoader {
  public static Image load(InputStream stream, float scale) throws IOException {
    Image image = ImageIO.read(stream);
    if (image == null) throw new IOException("unsupported image");
    return image;
  }

  public static Image load(URL url, float scale) throws IOException {
    try (InputStream stream = url.openStream()) {
      return load(stream, scale);
    }
  }
}
