// Stand-in for the physics library's ElementShape: a RECTANGLE, or a WHEEL (a circle with a
// cross), filled and outlined when its line width is above zero.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public class ElementShape extends Element {
  public String style = "ELLIPSE";

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    Rectangle2D box = box(panel);
    Shape shape = "RECTANGLE".equals(style) ? box : new Ellipse2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight());
    g.setColor(fillColor);
    g.fill(shape);
    if (lineWidth <= 0) return;
    stroke(g);
    g.draw(shape);
    if ("WHEEL".equals(style)) {
      g.draw(new Line2D.Double(box.getMinX(), box.getCenterY(), box.getMaxX(), box.getCenterY()));
      g.draw(new Line2D.Double(box.getCenterX(), box.getMinY(), box.getCenterX(), box.getMaxY()));
    }
  }
}
