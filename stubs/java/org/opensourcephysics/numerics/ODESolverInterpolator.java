// Stand-in for the physics library's ODESolverInterpolator: a solver that advances its ODE's
// state array in place by one adaptive internal step at a time.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  /** Takes the step size as the first internal step and reads the state. */
  void initialize(double stepSize);

  /** Reads the state again after a change from outside. */
  void reinitialize();

  /** Advances the state by one internal step; returns the step taken, or NaN on failure. */
  double internalStep();

  double getInternalStepSize();

  void setInternalStepSize(double stepSize);

  void setTolerances(double absoluteTolerance, double relativeTolerance);

  ODE getODE();
}
