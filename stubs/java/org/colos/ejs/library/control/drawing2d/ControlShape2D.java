// Stand-in for the simulation library's ControlShape2D: a RECTANGLE or WHEEL in its box.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement2D {
  public ControlShape2D() { super(new ElementShape()); }

  @Override
  protected void set(String property, Object value) {
    if ("style".equals(property)) ((ElementShape) element).style = toText(value); else super.set(property, value);
  }
}
