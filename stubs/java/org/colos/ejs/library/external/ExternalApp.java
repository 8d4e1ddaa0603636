// Stand-in for the simulation library's ExternalApp: an external application that a model
// exchanges values with.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
