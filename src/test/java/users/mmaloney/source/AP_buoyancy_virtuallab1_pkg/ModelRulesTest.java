/*
 * Checks the rules that the user jobs rest on by calling the model and the view directly: menu
 * choices, the constraints that set acceleration, buoyant and normal force and the floor, the
 * view's variable blocking, the resources and the ODE step.
 */
package users.mmaloney.source.AP_buoyancy_virtuallab1_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.opensourcephysics.tools.ResourceLoader;

/** The rules that the jobs rest on: initialization, constraints, the view's binding, the art and
 *  the ODE step. */
public class ModelRulesTest extends LabTestBase {
  @Test
  public void aSelectChoiceKeepsTheDensityAndClearsTheFlags() {
    start("alcohol", "balsa");
    edt(() -> view.Liquid.setSelectedItem("select liquid"));
    edt(() -> view.blocks.setSelectedItem("select block"));
    // Going back to a select entry keeps the last densities but clears every show flag and hides
    // the images.
    assertEquals(0.785, model.rho_liquid, 0);
    assertEquals(0.12, model.rho_block, 0);
    assertFalse(model.showalcohol || model.showcornsyrup || model.showbalsa || view.alcohol.visible || view.balsa.visible);
  }

  @Test
  public void constraintsPickTheAccelerationAndTheFloor() {
    start("water", "wood");
    model.y = -5;
    model.t = 0;
    model._constraints1();
    // Partly submerged at y = -5 with the density 0.7 the formula uses: (1/0.7/10*5 − 1)*9.81 ≈
    // -2.80, and Fb = 1.0*100*5*9.81/1000 = 4.905.
    assertEquals((1 / 0.7 / 10 * 5 - 1) * 9.81, model.accel, 1e-12);
    assertEquals(1.0 * 100 * 5 * 9.81 / 1000, model.Fb, 1e-12);

    model.y = -6;
    model.t = 1;
    model.accel = 0.5;
    model.v = 2;
    // At y = -6 with t = 1, the test expects y moved to -7 and both v and accel set to 0.
    model._constraints1();
    assertEquals(0, model.accel, 0);
    assertEquals(0, model.v, 0);
    assertEquals(-7, model.y, 1e-12);

    model.rho_block = 2.7;
    model.y = -15;
    model._constraints1();
    assertEquals(-14, model.y, 0);
    assertEquals(0, model.accel, 0);
    // A block of density 2.7 is held at the floor of -14, and N = 2.7*9.81 − 9.81 = 16.677, shown
    // to one decimal as 16.7.
    assertEquals(26.487 - 9.81, model.N, 1e-9);
    assertTrue(model.showN);
    assertEquals("N = 16.7", model._method_for_N_label_text());
  }

  @Test
  public void aFullySubmergedBlockHasTheBuoyantAcceleration() {
    start("water", "aluminum");
    model.y = -12;
    model.t = 1;
    model._constraints1();
    // Fully submerged, accel is expected near -6.18, which is the form above for density 2.7:
    // (1/2.7 − 1)*9.81 ≈ -6.18.
    assertEquals(-6.18, model.accel, 0.01);
  }

  @Test
  public void theNormalForceArrowShowsOnlyOnTheFloor() {
    start("water", "aluminum");
    frames(400);
    assertEquals(-14, model.y, 0);
    assertTrue(view.N.visible);
    // The arrow's length is N divided by 6: 16.677/6 ≈ 2.78.
    assertEquals(16.677 / 6, view.N.sizeY, 1e-3);
    edt(() -> view.blocks.setSelectedItem("wood"));
    assertEquals("N = 0.0", view.N_label.text);
    assertFalse(view.N.visible);
    frames(400);
    assertEquals(-7, model.y, 1e-12);
    edt(view.resetButton::doClick);
    frames(400);
    assertEquals(-7, model.y, 1e-12);
    assertFalse(view.N.visible);
  }

  @Test
  public void aBlockedVariableKeepsTheViewsValueUntilRead() {
    start("water", "wood");
    // While y is blocked, view updates keep the view's value of 0. read copies that value into the
    // model, and the test expects the block to be lifted afterwards.
    view.blockVariable("y");
    model.y = -3;
    view.update();
    assertEquals(0, view.getDouble("y"), 0);
    view.read("y");
    assertEquals(0, model.y, 0);
    model.y = -3;
    view.update();
    assertEquals(-3, view.getDouble("y"), 0);
  }

  @Test
  public void everyResourceOfTheModelLoads() {
    for (String path : AP_buoyancy_virtuallab1._getEjsResources()) assertNotNull(path, ResourceLoader.getImage(path));
  }

  @Test
  public void theOdeStepFollowsConstantAcceleration() {
    start("water", "wood");
    model.accel = -3;
    // 50 steps reach t = 0.5, so each step is 0.01; then y = -3*0.5²/2 = -0.375 and v = -1.5.
    for (int i = 0; i < 50; i++) model._stepModel();
    assertEquals(0.5, model.t, 1e-12);
    assertEquals(-3 * 0.5 * 0.5 / 2, model.y, 1e-9);
    assertEquals(-3 * 0.5, model.v, 1e-9);
  }
}
