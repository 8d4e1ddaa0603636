// Stand-in for the simulation library's ControlFrame: a window of the view (a panel when the
// view is built for a caller's frame). With waitForReset it shows only once the view is reset.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private JFrame frame;
  private Container content;
  private boolean waitForReset, released, captured, visible, exit;

  @Override
  protected void attached(String name) {
    if (control.isEmbedded(name)) {
      content = new JPanel();
      return;
    }
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.getDefaultScreen();
    GraphicsConfiguration configuration = screen >= 0 && screen < screens.length
        ? screens[screen].getDefaultConfiguration() : null;
    frame = new JFrame(configuration);
    if (configuration != null) frame.setLocation(configuration.getBounds().getLocation());
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        act("onExit");
        frame.dispose();
        if (exit) System.exit(0);
      }
    });
    content = frame.getContentPane();
  }

  @Override
  public Object getObject() { return frame != null ? frame : content; }

  @Override
  public Container container() { return content; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "title": if (frame != null) frame.setTitle(toText(value)); break;
      case "size":
        if (frame != null) frame.setSize(toDimension(value)); else content.setPreferredSize(toDimension(value));
        break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "exit": exit = toBoolean(value); break;
      case "visible":
        visible = toBoolean(value);
        if (!waitForReset || released) show();
        break;
      default: super.set(property, value);
    }
  }

  private void show() {
    if (frame != null && !captured) frame.setVisible(visible);
  }

  /** Shows the window if it waits for the reset and should be visible. */
  public void release() {
    released = true;
    show();
  }

  /** Hands the content to an applet: the window stays hidden from then on. */
  public Container capture() {
    captured = true;
    if (frame == null) return content;
    frame.setVisible(false);
    frame.setContentPane(new JPanel());
    return content;
  }
}
