// Stand-in for the physics library's DrawingPanel2D: maps its minimum to maximum X and Y onto
// its area, y up, and draws its visible elements in the order they were added.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean antialiasing;
  private final List<Element> elements = new ArrayList<>();

  public DrawingPanel2D() { setBackground(Color.WHITE); }

  public void addElement(Element element) { elements.add(element); }

  public double toPixelX(double x) { return (x - minimumX) / (maximumX - minimumX) * getWidth(); }

  public double toPixelY(double y) { return (maximumY - y) / (maximumY - minimumY) * getHeight(); }

  /** The pixel rectangle of a box given in world units by its lower left corner and size. */
  public Rectangle2D toPixels(double left, double bottom, double width, double height) {
    double x = toPixelX(left), y = toPixelY(bottom + height);
    return new Rectangle2D.Double(x, y, toPixelX(left + width) - x, toPixelY(bottom) - y);
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        antialiasing ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
    for (Element element : elements) {
      if (element.visible) element.draw(g, this);
    }
    g.dispose();
  }
}
