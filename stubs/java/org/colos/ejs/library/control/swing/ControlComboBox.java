// Stand-in for the simulation library's ControlComboBox: its options are a ";"-separated list,
// its selection is its variable; a choice by the user writes the variable and runs the action.
package org.colos.ejs.library.control.swing;

import java.util.Arrays;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlComboBox extends ControlElement {
  private final JComboBox<String> combo = new JComboBox<>();
  private String[] options = {};
  private String wanted;
  private boolean adjusting;

  public ControlComboBox() {
    combo.addActionListener(e -> {
      if (adjusting) return;
      userChanged("variable", combo.getSelectedItem());
      act("action");
    });
  }

  @Override
  public Object getObject() { return combo; }

  /** A value that is not among the options waits for them, and the selection stays. */
  @Override
  protected void set(String property, Object value) {
    adjusting = true;
    try {
      switch (property) {
        case "options":
          String[] list = toText(value).isEmpty() ? new String[0] : toText(value).split(";");
          if (!Arrays.equals(list, options)) combo.setModel(new DefaultComboBoxModel<>(options = list));
          break;
        case "variable": case "value": wanted = toText(value); break;
        default: super.set(property, value); return;
      }
      if (Arrays.asList(options).contains(wanted)) combo.setSelectedItem(wanted);
    } finally {
      adjusting = false;
    }
  }
}
