// Stand-in for the simulation library's ControlText2D: a text drawn in its box.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementText;

public class ControlText2D extends ControlElement2D {
  public ControlText2D() { super(new ElementText()); }

  @Override
  protected void set(String property, Object value) {
    if ("text".equals(property)) ((ElementText) element).text = toText(value); else super.set(property, value);
  }
}
