// Stand-in for the simulation library's ControlDrawingPanel: a panel that draws 2D elements in
// its world coordinates.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  @Override
  public Object getObject() { return panel; }

  /** The panel always shows its minimum to maximum, so autoscale takes no other value. */
  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "minimumX": panel.minimumX = toDouble(value); break;
      case "maximumX": panel.maximumX = toDouble(value); break;
      case "minimumY": panel.minimumY = toDouble(value); break;
      case "maximumY": panel.maximumY = toDouble(value); break;
      case "aliasing": panel.antialiasing = toBoolean(value); break;
      default: super.set(property, value); return;
    }
    panel.repaint();
  }

  @Override
  public void update() {
    super.update();
    panel.repaint();
  }
}
