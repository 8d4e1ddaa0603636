/*
 * Starts the lab in the ways other than main: inside an applet window through AppletHost, as a
 * model pane that a caller places in its own frame, and as a model whose solver and pages a caller
 * changes. Each test leaves its windows for LabTestBase to dispose and its model to pause. The
 * last test registers HTML page entries by language and checks which locale each lookup falls back
 * to.
 */
package users.mmaloney.source.AP_buoyancy_virtuallab1_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.rk.CashKarp45;

import host.AppletHost;

/** The other starts, and the calls a caller makes on the model. */
public class CallerTest extends LabTestBase {
  /** A solver that counts its internal steps. */
  public static class CountingSolver extends CashKarp45 {
    /**
     * Incremented on every internal step, so a test can see that the swapped-in class is the one
     * the event solver runs.
     */
    int steps;

    public CountingSolver(ODE ode) { super(ode); }

    @Override
    public double internalStep() {
      steps++;
      return super.internalStep();
    }
  }

  /**
   * Counts descendants whose class is exactly the given type, recursing through every container; a
   * subclass of the type is not counted.
   */
  private static int count(Container container, Class<?> type) {
    int found = 0;
    for (Component child : container.getComponents()) {
      if (type == child.getClass()) found++;
      if (child instanceof Container) found += count((Container) child, type);
    }
    return found;
  }

  /**
   * Captures what the task prints to System.err when error is true, else to System.out; the
   * finally restores the old stream even if the task throws.
   */
  private static String output(boolean error, Runnable task) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    PrintStream old = error ? System.err : System.out;
    if (error) System.setErr(new PrintStream(bytes)); else System.setOut(new PrintStream(bytes));
    try {
      task.run();
    } finally {
      if (error) System.setErr(old); else System.setOut(old);
    }
    return bytes.toString();
  }

  @Test
  public void theAppletShowsTheLabAndStopsCleanly() {
    AP_buoyancy_virtuallab1Applet applet = new AP_buoyancy_virtuallab1Applet();
    AtomicReference<JFrame> host = new AtomicReference<>();
    // The host window is built on the event thread; AppletHost.open runs init() and start() before
    // it shows the frame.
    edt(() -> host.set(AppletHost.open(applet, 500, 723)));
    model = (AP_buoyancy_virtuallab1) applet._model;
    assertTrue(model._view.drawingPanel.isShowing());
    // The drawing panel must sit inside the applet itself, not in a window of its own.
    assertSame(applet, javax.swing.SwingUtilities.getAncestorOfClass(AP_buoyancy_virtuallab1Applet.class, model._view.drawingPanel));
    edt(() -> model._view.Liquid.setSelectedItem("water"));
    assertEquals(1.0, model.rho_liquid, 0);
    model._play();
    // Closing makes the host call stop() and destroy(); the test then expects the simulation
    // paused and the frame disposed.
    edt(() -> host.get().dispatchEvent(new WindowEvent(host.get(), WindowEvent.WINDOW_CLOSING)));
    assertFalse(model._simulation.isPlaying());
    assertFalse(host.get().isDisplayable());
  }

  @Test
  public void theModelPaneHoldsTheLabForACaller() {
    // The common initialization runs before the pane is built, as it does in start().
    AP_buoyancy_virtuallab1._common_initialization(new String[0]);
    JFrame frame = new JFrame();
    JComponent pane = AP_buoyancy_virtuallab1.getModelPane(new String[0], frame);
    edt(() -> {
      frame.add(pane);
      frame.pack();
      frame.setVisible(true);
    });
    // Exactly one drawing panel and two buttons show that the whole lab is in the pane.
    assertEquals(1, count(pane, DrawingPanel2D.class));
    assertEquals(2, count(pane, JButton.class));
    assertTrue(pane.isShowing());
  }

  @Test
  public void aCallerSwapsTheSolverAndSwitchesPages() {
    start("water", "wood");
    // The ODE's own event solver and the one the model hands out must be the same object.
    assertSame(model._getODE("Evol Page").getEventSolver(), model._getEventSolver("Evol Page"));
    model._setSolverClass("Evol Page", CountingSolver.class);
    frames(5);
    // Five frames take at least five internal steps, so the counting class is in use.
    assertTrue(((CountingSolver) model._getEventSolver("Evol Page").getSolver()).steps >= 5);
    // A name with no ODE is reported on System.err rather than thrown.
    assertTrue(output(true, () -> model._setSolverClass("Page", CashKarp45.class)).contains("There is no ODE with this name Page"));

    model._setPageEnabled("Evol Page", false);
    double y = model.y;
    frames(5);
    // With the evolution page off, frames leave y unchanged.
    assertEquals(y, model.y, 0);

    model._setPageEnabled("FixRel Page", false);
    model.y = -20;
    // With the FixRel page off, an update leaves y as it was set.
    model._updateModel();
    assertEquals(-20, model.y, 0);

    model._setPageEnabled("density_options", false);
    edt(() -> view.Liquid.setSelectedItem("alcohol"));
    // With density_options off, choosing alcohol keeps the water density of 1.0.
    assertEquals(1.0, model.rho_liquid, 0);
    // An unknown page name is reported on System.out.
    assertTrue(output(false, () -> model._setPageEnabled("Nowhere", true)).contains("Page not found: Nowhere"));
  }

  @Test
  public void aDescriptionPageFollowsItsLocale() {
    LocaleItem byDefault = LocaleItem.getDefaultItem();
    // A second language that is never the default one: German when the default is French, else
    // French.
    String other = "fra".equals(byDefault.getLocale().getISO3Language()) ? "deu" : "fra";
    AP_buoyancy_virtuallab1._addHtmlPageInfo("Intro", byDefault.getLocale().getISO3Language(), "intro.html", "Intro");
    AP_buoyancy_virtuallab1._addHtmlPageInfo("Intro", other, "intro_" + other + ".html", "Intro");
    // A code with no locale item, so any lookup of this page gives null.
    AP_buoyancy_virtuallab1._addHtmlPageInfo("Unknown", "qqq", "qqq.html", "Unknown");
    AP_buoyancy_virtuallab1 lab = new AP_buoyancy_virtuallab1();
    HtmlPageInfo page = lab._getHtmlPageInfo("Intro", LocaleItem.getLocaleItem(other));
    assertSame(LocaleItem.getLocaleItem(other), page.getLocaleItem());
    // Italian has no entry, so the lookup falls back to the default locale's page.
    assertSame(byDefault, lab._getHtmlPageInfo("Intro", LocaleItem.getLocaleItem("ita")).getLocaleItem());
    assertNull(LocaleItem.getLocaleItem("qqq"));
    assertNull(lab._getHtmlPageInfo("Unknown", byDefault));
    // A name never added also gives null.
    assertNull(lab._getHtmlPageInfo("Missing", byDefault));
  }
}
