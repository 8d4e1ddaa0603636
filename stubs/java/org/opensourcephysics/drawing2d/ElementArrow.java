// Stand-in for the physics library's ElementArrow: a line from (x,y) to (x+sizeX,y+sizeY) with a
// filled head at its end.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

public class ElementArrow extends Element {
  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double x0 = panel.toPixelX(x), y0 = panel.toPixelY(y);
    double x1 = panel.toPixelX(x + sizeX), y1 = panel.toPixelY(y + sizeY);
    double length = Math.hypot(x1 - x0, y1 - y0);
    if (length < 1) return;
    double head = Math.min(length, 6 + 2 * lineWidth), ux = (x1 - x0) / length, uy = (y1 - y0) / length;
    double bx = x1 - ux * head, by = y1 - uy * head, half = head / 2;
    stroke(g);
    g.draw(new Line2D.Double(x0, y0, bx, by));
    Path2D.Double tip = new Path2D.Double();
    tip.moveTo(x1, y1);
    tip.lineTo(bx - uy * half, by + ux * half);
    tip.lineTo(bx + uy * half, by - ux * half);
    tip.closePath();
    g.setColor(fillColor);
    g.fill(tip);
  }
}
