package users.mmaloney.source.AP_buoyancy_virtuallab1_pkg;

import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.After;

/** Starts the lab as main does and drives it through its own widgets, on the event thread. */
public abstract class LabTestBase {
  protected AP_buoyancy_virtuallab1 model;
  protected AP_buoyancy_virtuallab1View view;

  protected void start() {
    AP_buoyancy_virtuallab1._common_initialization(new String[0]);
    model = new AP_buoyancy_virtuallab1(new String[0]);
    view = model._view;
  }

  /** A lab with the liquid and block chosen in its menus. */
  protected void start(String liquid, String block) {
    start();
    edt(() -> view.Liquid.setSelectedItem(liquid));
    edt(() -> view.blocks.setSelectedItem(block));
  }

  protected void frames(int count) {
    for (int i = 0; i < count; i++) model._simulation.step();
  }

  protected static void edt(Runnable task) {
    try {
      SwingUtilities.invokeAndWait(task);
    } catch (Exception exc) {
      throw new AssertionError(exc);
    }
  }

  @After
  public void closeWindows() {
    edt(() -> { for (Window window : Window.getWindows()) window.dispose(); });
    if (model != null) model._pause();
  }
}
