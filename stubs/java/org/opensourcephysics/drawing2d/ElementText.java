// Stand-in for the physics library's ElementText: a text centred in its box, as high as the box.
package org.opensourcephysics.drawing2d;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class ElementText extends Element {
  public String text = "";

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    Rectangle2D box = box(panel);
    g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(1, (int) Math.abs(box.getHeight()))));
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(lineColor);
    g.drawString(text, (float) (box.getCenterX() - metrics.stringWidth(text) / 2.0),
        (float) (box.getCenterY() + (metrics.getAscent() - metrics.getDescent()) / 2.0));
  }
}
