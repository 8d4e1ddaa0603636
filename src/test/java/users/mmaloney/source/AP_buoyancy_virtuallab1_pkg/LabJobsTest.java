/*
 * Drives each job of the lab through its widgets as a user would: opening the window, choosing a
 * liquid and a block, playing and pausing, resetting and closing. Choices go through
 * LabTestBase.start and edt, so the combo boxes fire their listeners on the event thread. frames()
 * steps the simulation directly, without the timer, so results do not depend on timing.
 */
package users.mmaloney.source.AP_buoyancy_virtuallab1_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.awt.event.WindowEvent;
import java.security.Permission;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.UIManager;

import org.junit.Test;
import org.opensourcephysics.tools.ResourceLoader;

/** One test a job, started and driven as a user would. */
public class LabJobsTest extends LabTestBase {
  /**
   * Folder of the play and pause icons that the play/pause button switches between.
   */
  private static final String IMAGES = "/org/opensourcephysics/resources/controls/images/";

  @Test
  public void startShowsTheTankAndItsControls() {
    start();
    JFrame frame = (JFrame) view.drawingFrame;
    assertTrue(frame.isShowing());
    assertEquals("Block In Water", frame.getTitle());
    assertEquals(500, frame.getWidth());
    assertEquals(700, frame.getHeight());
    assertTrue(view.drawingPanel.isShowing());
    assertTrue(view.water.image != null && view.block.image != null);
    assertEquals(0, view.block.y, 0);
    assertEquals("N = 0.0", view.N_label.text);
    // The menu opens on its prompt entry, which counts among its four items.
    assertEquals("select liquid", view.Liquid.getSelectedItem());
    assertEquals(4, view.Liquid.getItemCount());
    assertEquals("ice", view.blocks.getItemAt(6));
    assertEquals("0", view.depth_value.getText());
  }

  @Test
  public void startTakesItsOptions() {
    String lookAndFeel = UIManager.getLookAndFeel().getClass().getName();
    // Asks for screen 7; the window is then expected on the default screen device.
    System.setProperty("screen", "7");
    try {
      // The options set the look and feel by short name or by class name, and turn default window
      // decoration off or on.
      AP_buoyancy_virtuallab1._common_initialization(new String[] {"-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      AP_buoyancy_virtuallab1._common_initialization(new String[] {"-_lookAndFeel", "javax.swing.plaf.metal.MetalLookAndFeel", "-_decorateWindows"});
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
      model = new AP_buoyancy_virtuallab1(new String[0]);
      assertSame(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice(),
          model._view.drawingFrame.getGraphicsConfiguration().getDevice());
    } finally {
      // Restores the property, the saved look and feel and undecorated frames, so later tests
      // start as before.
      System.clearProperty("screen");
      AP_buoyancy_virtuallab1._common_initialization(new String[] {"-_lookAndFeel", lookAndFeel, "-_decorateWindows"});
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  public void choosingALiquidSetsItsDensityAndImage() {
    start();
    edt(() -> view.Liquid.setSelectedItem("alcohol"));
    assertEquals("alcohol", model.initData_liquid);
    // Alcohol's density is 0.785, and only its image shows.
    assertEquals(0.785, model.rho_liquid, 0);
    assertTrue(view.alcohol.visible);
    assertFalse(view.cornsyrup.visible);
  }

  @Test
  public void choosingABlockShowsItsMaterialAtY() {
    start("water", "titanium");
    assertEquals(4.95, model.rho_block, 0);
    assertTrue(view.titanium.visible);
    assertFalse(view.wood.visible);
    // A titanium block, density 4.95 against water's 1.0, sinks below 0 within 30 frames, and its
    // image follows y.
    frames(30);
    assertTrue(model.y < 0);
    assertEquals(model.y, view.titanium.y, 0);
  }

  @Test
  public void playRunsTheBlockToRestAndPauseStopsIt() {
    start("water", "wood");
    // assertSame expects the very image instance that ResourceLoader returns for the icon file.
    assertSame(ResourceLoader.getImage(IMAGES + "play.gif"), ((ImageIcon) view.playPauseButton.getIcon()).getImage());
    edt(view.playPauseButton::doClick);
    assertTrue(model._simulation.isPlaying());
    assertSame(ResourceLoader.getImage(IMAGES + "pause.gif"), ((ImageIcon) view.playPauseButton.getIcon()).getImage());
    edt(view.playPauseButton::doClick);
    assertFalse(model._simulation.isPlaying());
    // Paused again, the simulation is stepped by hand; 400 frames bring the wood to rest at y =
    // -7, which the depth label shows as 7 and the depth arrow as -7.
    frames(400);
    assertEquals(-7, model.y, 1e-12);
    assertEquals("7", view.depth_value.getText());
    assertEquals(-7, view.depth.sizeY, 1e-12);
  }

  @Test
  public void resetKeepsTheChoices() {
    start("corn syrup", "ice");
    frames(50);
    // Reset zeroes y, v and t but keeps the corn syrup and ice densities, the menu choice and the
    // images.
    edt(view.resetButton::doClick);
    assertEquals(0, model.y, 0);
    assertEquals(0, model.v, 0);
    assertEquals(0, model.t, 0);
    assertEquals(1.38, model.rho_liquid, 0);
    assertEquals(0.92, model.rho_block, 0);
    assertEquals("ice", view.blocks.getSelectedItem());
    assertTrue(view.ice.visible && view.cornsyrup.visible);
  }

  @Test
  @SuppressWarnings("removal")
  public void closingTheWindowExitsThroughOnExit() {
    start("water", "wood");
    model._play();
    AtomicInteger status = new AtomicInteger(-1);
    // This manager grants every permission but records the exit code and throws, so the exit that
    // closing the window triggers does not end the test JVM.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(Permission permission) {}

      @Override
      public void checkExit(int code) {
        status.set(code);
        throw new SecurityException("exit");
      }
    });
    try {
      edt(() -> {
        // The SecurityException is caught inside the task, so invokeAndWait does not turn it into
        // a failure.
        try {
          view.drawingFrame.dispatchEvent(new WindowEvent((JFrame) view.drawingFrame, WindowEvent.WINDOW_CLOSING));
        } catch (SecurityException expected) {
          // the exit, stopped here
        }
      });
    } finally {
      // Removed in the finally so later tests run with no manager.
      System.setSecurityManager(null);
    }
    // The test expects exit status 0, the simulation paused and the window disposed.
    assertEquals(0, status.get());
    assertFalse(model._simulation.isPlaying());
    assertFalse(view.drawingFrame.isDisplayable());
  }
}
