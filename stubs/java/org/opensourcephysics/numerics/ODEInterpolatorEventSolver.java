// Stand-in for the physics library's ODEInterpolatorEventSolver: advances the ODE's state by
// the step size in internal steps of its solver, ending exactly on the step. The stand-in
// handles no events, so steps need no interpolation.
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize = 0.1;
  private int maximumInternalSteps = 10000;
  private boolean enableExceptions = true;
  private String errorMessage;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    solver.initialize(stepSize);
  }

  public void reinitialize() { solver.reinitialize(); }

  /** Steps end on the step size, so no interpolation is chosen. */
  public void setBestInterpolation(boolean best) {}

  /** The first internal step is the one set: no estimate is made. */
  public void setEstimateFirstStep(boolean estimate) {}

  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

  /** With exceptions on, a failed step throws; otherwise it returns NaN. */
  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }

  public void setTolerances(double absoluteTolerance, double relativeTolerance) {
    solver.setTolerances(absoluteTolerance, relativeTolerance);
  }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double stepSize) { solver.setInternalStepSize(stepSize); }

  public String getErrorMessage() { return errorMessage; }

  /** The last entry of the state. */
  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  /** Advances the state by the step size; returns it, or NaN on failure. */
  public double step() {
    double done = 0;
    for (int steps = 0; done < stepSize * (1 - 1e-12); steps++) {
      if (steps == maximumInternalSteps) return fail("More than " + maximumInternalSteps + " internal steps were needed");
      solver.setInternalStepSize(Math.min(solver.getInternalStepSize(), stepSize - done));
      double taken = solver.internalStep();
      if (Double.isNaN(taken)) return fail("The solver failed at " + getIndependentVariableValue());
      done += taken;
    }
    return done;
  }

  /** One internal step; returns it, or NaN on failure. */
  public double maxStep() {
    double taken = solver.internalStep();
    return Double.isNaN(taken) ? fail("The solver failed at " + getIndependentVariableValue()) : taken;
  }

  private double fail(String message) {
    errorMessage = message;
    if (enableExceptions) throw new IllegalStateException(message);
    return Double.NaN;
  }
}
