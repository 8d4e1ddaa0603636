// Stand-in for the physics library's ElementImage: an image stretched over its box.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

public class ElementImage extends Element {
  public Image image;

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    if (image == null) return;
    Rectangle2D box = box(panel);
    g.drawImage(image, (int) Math.round(box.getX()), (int) Math.round(box.getY()),
        (int) Math.round(box.getWidth()), (int) Math.round(box.getHeight()), null);
  }
}
