// Stand-in for the physics library's 2D element: a box at (x,y) of size (sizeX,sizeY), placed by
// its position (NORTH puts (x,y) at the top centre, SOUTH at the bottom centre, WEST at the left
// middle, CENTERED at the centre), with its colours and line width.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public abstract class Element {
  public double x, y, sizeX = 1, sizeY = 1;
  public boolean visible = true;
  public String position = "CENTERED";
  public Color lineColor = Color.BLACK, fillColor = Color.BLACK;
  public float lineWidth = 1;

  public abstract void draw(Graphics2D g, DrawingPanel2D panel);

  /** The element's box in pixels. */
  protected Rectangle2D box(DrawingPanel2D panel) {
    double left = x - sizeX * (position.contains("WEST") ? 0 : position.contains("EAST") ? 1 : 0.5);
    double bottom = y - sizeY * (position.contains("NORTH") ? 1 : position.contains("SOUTH") ? 0 : 0.5);
    return panel.toPixels(left, bottom, sizeX, sizeY);
  }

  protected void stroke(Graphics2D g) {
    g.setStroke(new BasicStroke(lineWidth));
    g.setColor(lineColor);
  }
}
