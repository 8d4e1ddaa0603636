// Stand-in for the simulation library's LauncherApplet: an applet that holds a model and shows
// its main window inside itself.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

@SuppressWarnings({"deprecation", "removal"})
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds this applet, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Moves the content of the model's named window into this applet; that window stays hidden. */
  public void captureWindow(Model model, String windowName) {
    getContentPane().add(((ControlFrame) model._getView().getElement(windowName)).capture(), BorderLayout.CENTER);
    validate();
  }
}
