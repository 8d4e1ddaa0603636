// Stand-in for the simulation library's ControlImage2D: an image drawn in its box.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlImage2D extends ControlElement2D {
  public ControlImage2D() { super(new ElementImage()); }

  @Override
  protected void set(String property, Object value) {
    if ("imageFile".equals(property)) ((ElementImage) element).image = ResourceLoader.getImage(toText(value));
    else super.set(property, value);
  }
}
