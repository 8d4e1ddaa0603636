// Stand-in for the physics library's ODE: a state array and its rates.
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
