// Stand-in for the simulation library's control element: an object of the view whose
// properties are constants, or follow a variable or a model method on every view update.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.EtchedBorder;

public abstract class ControlElement {
  /** Text properties follow a variable only when it is written as "%name%". */
  private static final Set<String> TEXTS = Set.of("text", "title", "options", "value", "format",
      "imageFile", "image", "imageOn", "imageOff");
  private static final Set<String> ACTIONS = Set.of("action", "actionOn", "actionOff", "onExit",
      "_ejs_SecondAction_");

  protected EjsControl control;
  private final Map<String, String> links = new LinkedHashMap<>();
  private final Map<String, String> actions = new LinkedHashMap<>();
  private String position;

  public abstract Object getObject();

  /** Applies a property's value: a constant's text, or a linked value. */
  protected void set(String property, Object value) {
    Component component = (Component) getObject();
    switch (property) {
      case "position": position = toText(value); break;
      case "parent":
        Container parent = control.getElement(toText(value)).container();
        parent.add(component, position == null ? null
            : Character.toUpperCase(position.charAt(0)) + position.substring(1).toLowerCase());
        parent.revalidate();
        break;
      case "size": component.setPreferredSize(toDimension(value)); break;
      case "background": container().setBackground(toColor(value)); break;
      case "layout": container().setLayout(toLayout(toText(value))); break;
      case "borderType":
        if ("LOWERED_ETCHED".equals(value)) ((JComponent) component).setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        break;
      default: break;
    }
  }

  /** Where the children of this element go. */
  public Container container() { return (Container) getObject(); }

  void attach(EjsControl control, String name) {
    this.control = control;
    attached(name);
  }

  /** Called once the element has its control and name. */
  protected void attached(String name) {}

  public ControlElement setProperty(String property, String value) {
    links.remove(property);
    if (ACTIONS.contains(property)) {
      actions.put(property, value);
      return this;
    }
    boolean marked = value.length() > 1 && value.startsWith("%") && value.endsWith("%");
    String link = marked ? value.substring(1, value.length() - 1) : value;
    if ((marked || !TEXTS.contains(property)) && control.isLink(link)) {
      links.put(property, link);
      set(property, control.valueOf(link));
    } else {
      set(property, value);
    }
    return this;
  }

  /** Takes the current values of the linked properties. */
  public void update() {
    for (Map.Entry<String, String> link : links.entrySet()) set(link.getKey(), control.valueOf(link.getValue()));
  }

  /** The user set a property: the variable it is linked to takes the value. */
  protected void userChanged(String property, Object value) {
    String link = links.get(property);
    if (link != null) control.userChanged(link, value);
  }

  /** Runs the action of that property, then the second action. */
  protected void act(String property) {
    for (String name : new String[] {property, "_ejs_SecondAction_"}) {
      String action = actions.get(name);
      if (action != null) control.invoke(action);
    }
  }

  public static String toText(Object value) { return String.valueOf(value); }

  public static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(toText(value).trim());
  }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(toText(value).trim());
  }

  /** "r,g,b" or the name of a java.awt.Color constant. */
  public static Color toColor(Object value) {
    String[] rgb = toText(value).trim().split("\\s*,\\s*");
    if (rgb.length >= 3) return new Color(Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]), Integer.parseInt(rgb[2]));
    try {
      return (Color) Color.class.getField(rgb[0]).get(null);
    } catch (ReflectiveOperationException exc) {
      return Color.BLACK;
    }
  }

  public static Dimension toDimension(Object value) {
    String[] size = toText(value).split(",");
    return new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
  }

  /** "border", or "FLOW:alignment,hgap,vgap". */
  private static LayoutManager toLayout(String layout) {
    if (!layout.startsWith("FLOW")) return new BorderLayout();
    String[] flow = (layout + ":center,5,5").split(":")[1].split(",");
    int align = "left".equals(flow[0]) ? FlowLayout.LEFT : "right".equals(flow[0]) ? FlowLayout.RIGHT : FlowLayout.CENTER;
    return new FlowLayout(align, Integer.parseInt(flow[1].trim()), Integer.parseInt(flow[2].trim()));
  }
}
