// Stand-in for the simulation library's ExternalAppsHandler: the external applications of a
// model. This model connects to none, so there are no initial conditions to reset.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  private final Model model;

  public ExternalAppsHandler(Model model) { this.model = model; }

  public void resetIC() {}
}
