// Stand-in for the simulation library's EjsControl: a table of view variables, the elements
// that show them, and the actions and listeners that the elements run.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl {
  /** "target.method()", "method()" or "method("text")". */
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"([^\"]*)\")?\\)");
  private static int defaultScreen = -1;

  private final Simulation simulation;
  private final String viewName;
  private final Frame viewFrame;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;

  /** With a view name and a frame, the window of that name is built for the frame, as a panel. */
  public EjsControl(Simulation simulation, String viewName, Frame frame) {
    this.simulation = simulation;
    this.viewName = viewName;
    this.viewFrame = frame;
  }

  /** The screen that new windows open on, if the machine has a screen of that index. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public static int getDefaultScreen() { return defaultScreen; }

  public boolean isEmbedded(String windowName) {
    return viewFrame != null && windowName.equals(viewName);
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Empties the variable table: the next update fills it from the model. */
  public void initialize() { variables.clear(); }

  /** Whether a change made by the user updates the simulation. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  /** The elements of this view have no menu entries to add. */
  public void addElementsMenuEntries() {}

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(action);
  }

  public void setValue(String variable, boolean value) { variables.put(variable, value); }

  public void setValue(String variable, double value) { variables.put(variable, value); }

  public void setValue(String variable, String value) { variables.put(variable, value); }

  public double getDouble(String variable) { return ControlElement.toDouble(variables.get(variable)); }

  public String getString(String variable) { return String.valueOf(variables.get(variable)); }

  public boolean getBoolean(String variable) { return ControlElement.toBoolean(variables.get(variable)); }

  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    element.attach(this, name);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element != null && element.getObject() instanceof Component ? (Component) element.getObject() : null;
  }

  /** A view update: the model's values into the table, then into every element. */
  public void update() {
    Simulation.onEDT(() -> {
      if (this instanceof View) ((View) this).propagateValues();
      for (ControlElement element : elements.values()) element.update();
    });
  }

  /** Shows the windows that waited for the reset. */
  public void reset() {
    for (ControlElement element : elements.values()) {
      if (element instanceof ControlFrame) ((ControlFrame) element).release();
    }
  }

  /** A listener's action: copies the view's value of the variable into the model. */
  public void apply(String variable) {
    if (this instanceof View) ((View) this).read(variable);
  }

  public void updateAfterModelAction() {
    simulation.getModel()._updateModel();
    update();
  }

  // For the elements

  /** Whether a property value names a variable or a target's method. */
  public boolean isLink(String value) {
    return variables.containsKey(value) || (CALL.matcher(value).matches() && targets.containsKey(value.split("\\.")[0]));
  }

  /** The value of a variable, or what a "target.method()" returns. */
  public Object valueOf(String link) {
    return variables.containsKey(link) ? variables.get(link) : invoke(link);
  }

  /** Runs "target.method()", or a method of this view, and returns its value. */
  public Object invoke(String action) {
    Matcher call = CALL.matcher(action.trim());
    if (!call.matches()) throw new IllegalArgumentException("Not an action: " + action);
    Object target = call.group(1) == null ? this : targets.get(call.group(1));
    try {
      Method method = call.group(3) == null ? target.getClass().getMethod(call.group(2))
          : target.getClass().getMethod(call.group(2), String.class);
      method.setAccessible(true);
      return call.group(3) == null ? method.invoke(target) : method.invoke(target, call.group(3));
    } catch (ReflectiveOperationException exc) {
      throw new IllegalStateException("Cannot run " + action, exc);
    }
  }

  /** The user changed a variable in an element: its listeners copy it into the model. */
  public void userChanged(String variable, Object value) {
    if (!variables.containsKey(variable)) return;
    variables.put(variable, value);
    if (this instanceof View) ((View) this).blockVariable(variable);
    for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
    if (updateSimulation) simulation.update();
  }
}
