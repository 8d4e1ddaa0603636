// Stand-in for the physics library's ResourceLoader: finds a resource by its name, or under
// each search path, on the class path, on disk or at a URL.
package org.opensourcephysics.tools;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>(List.of(""));
  private static final Map<String, Image> images = new HashMap<>();

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /** A path inside the applet's class path. */
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  public static URL getResource(String name) {
    String relative = name.startsWith("./") ? name.substring(2) : name;
    for (String path : searchPaths) {
      String full = path + relative;
      URL url = ResourceLoader.class.getResource(full.startsWith("/") ? full : "/" + full);
      if (url != null) return url;
      try {
        if (new File(full).isFile()) return new File(full).toURI().toURL();
        if (full.matches("\\w{2,}:/.*")) {
          url = new URL(full);
          try (InputStream in = url.openStream()) { return url; }
        }
      } catch (IOException exc) {
        // not there: try the next path
      }
    }
    return null;
  }

  /** The image of that name, read once; null if it is not found. */
  public static Image getImage(String name) {
    return images.computeIfAbsent(name, key -> {
      try {
        URL url = getResource(key);
        return url == null ? null : ImageIO.read(url);
      } catch (IOException exc) {
        return null;
      }
    });
  }
}
