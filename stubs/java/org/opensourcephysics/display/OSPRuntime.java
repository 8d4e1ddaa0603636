// Stand-in for the physics library's OSPRuntime: settings of the run.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /** Whether to load the optional tools; the stand-in has none of them to load. */
  public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true,
      loadFourierTool = true, loadExportTool = true;

  /** Whether the program runs inside a launcher: never here. */
  public static boolean isLauncherMode() { return false; }

  /** Sets the look and feel by its name or class name, and whether it decorates the windows. */
  public static boolean setLookAndFeel(boolean decorateWindows, String lookAndFeel) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(lookAndFeel)) lookAndFeel = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(lookAndFeel);
      return true;
    } catch (Exception exc) {
      System.err.println("Look and feel not set: " + lookAndFeel + " (" + exc + ")");
      return false;
    }
  }
}
