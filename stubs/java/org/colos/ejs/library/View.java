// Stand-in for the simulation library's View interface: what the simulation asks of a view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);
  Component getComponent(String name);
  void read();
  void read(String variable);
  void propagateValues();
  void blockVariable(String variable);
  void reset();
  /** propagateValues(), then every element takes its bound values and repaints. */
  void update();
}
