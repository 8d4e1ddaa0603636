// Stand-in for the physics library's CashKarp45: an embedded Runge-Kutta 4(5) step with the
// Cash-Karp coefficients; the error of the step sets the next one from the tolerances.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * Advances the state by adaptive Cash-Karp steps, but unlike the library's solver it keeps no data
 * between steps for interpolating states inside a step.
 */
public class CashKarp45 implements ODESolverInterpolator {
  private static final double[][] A = {{}, {1 / 5.0}, {3 / 40.0, 9 / 40.0}, {3 / 10.0, -9 / 10.0, 6 / 5.0},
      {-11 / 54.0, 5 / 2.0, -70 / 27.0, 35 / 27.0},
      {1631 / 55296.0, 175 / 512.0, 575 / 13824.0, 44275 / 110592.0, 253 / 4096.0}};
  private static final double[] B5 = {37 / 378.0, 0, 250 / 621.0, 125 / 594.0, 0, 512 / 1771.0};
  private static final double[] B4 = {2825 / 27648.0, 0, 18575 / 48384.0, 13525 / 55296.0, 277 / 14336.0, 1 / 4.0};
  private static final int MAXIMUM_TRIES = 50;

  private final ODE ode;
  private double stepSize = 0.1, absoluteTolerance = 1e-6, relativeTolerance = 1e-6;
  private double[][] rates;
  private double[] next;

  public CashKarp45(ODE ode) { this.ode = ode; }

  @Override
  public ODE getODE() { return ode; }

  @Override
  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    reinitialize();
  }

  @Override
  public void reinitialize() {
    int n = ode.getState().length;
    rates = new double[6][n];
    next = new double[n];
  }

  @Override
  public double getInternalStepSize() { return stepSize; }

  @Override
  public void setInternalStepSize(double stepSize) { this.stepSize = stepSize; }

  @Override
  public void setTolerances(double absoluteTolerance, double relativeTolerance) {
    this.absoluteTolerance = absoluteTolerance;
    this.relativeTolerance = relativeTolerance;
  }

  /** Shrinks the step until its error is within the tolerances; NaN when the error is not a
   *  number or no step is small enough. */
  @Override
  public double internalStep() {
    double[] state = ode.getState();
    if (rates == null || next.length != state.length) reinitialize();
    ode.getRate(state, rates[0]);
    for (int tries = 0; tries < MAXIMUM_TRIES; tries++) {
      double h = stepSize, error = 0;
      for (int stage = 1; stage < 6; stage++) {
        for (int i = 0; i < state.length; i++) {
          double sum = 0;
          for (int j = 0; j < stage; j++) sum += A[stage][j] * rates[j][i];
          next[i] = state[i] + h * sum;
        }
        ode.getRate(next, rates[stage]);
      }
      for (int i = 0; i < state.length; i++) {
        double fifth = 0, difference = 0;
        for (int stage = 0; stage < 6; stage++) {
          fifth += B5[stage] * rates[stage][i];
          difference += (B5[stage] - B4[stage]) * rates[stage][i];
        }
        next[i] = state[i] + h * fifth;
        error = Math.max(error, Math.abs(h * difference) / (absoluteTolerance + relativeTolerance * Math.abs(state[i])));
      }
      if (Double.isNaN(error)) return Double.NaN;
      if (error <= 1) {
        System.arraycopy(next, 0, state, 0, state.length);
        stepSize = h * (error == 0 ? 5 : Math.min(5, 0.9 * Math.pow(error, -0.2)));
        return h;
      }
      stepSize = h * Math.max(0.1, 0.9 * Math.pow(error, -0.25));
    }
    return Double.NaN;
  }
}
