// Stand-in for the simulation library's ControlButton: a button that runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> act("action"));
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void set(String property, Object value) {
    // Here the text goes to the base and is dropped, while the library's button shows it.
    if ("image".equals(property)) button.setIcon(icon(value)); else super.set(property, value);
  }

  static ImageIcon icon(Object name) {
    java.awt.Image image = ResourceLoader.getImage(toText(name));
    return image == null ? null : new ImageIcon(image);
  }
}
