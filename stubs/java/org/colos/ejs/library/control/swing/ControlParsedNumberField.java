// Stand-in for the simulation library's ControlParsedNumberField: a text field that shows its
// variable in its format.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * Shows its variable in its format, but typed text is never read back into the variable here,
 * unlike the library's field, which parses the entry into it.
 */
public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US));
  private double value;

  @Override
  public Object getObject() { return field; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable": this.value = toDouble(value); break;
      case "format": format = new DecimalFormat(toText(value), DecimalFormatSymbols.getInstance(Locale.US)); break;
      case "columns": field.setColumns((int) toDouble(value)); break;
      default: super.set(property, value); return;
    }
    field.setText(format.format(this.value + 0.0)); // + 0.0 shows -0 as 0
  }
}
