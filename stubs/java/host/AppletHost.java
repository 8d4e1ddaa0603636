// Stand-in for a browser's Java plug-in, the applet host that exists no more: a window that holds
// the applet, gives it its code base (where its classes are), runs init() and start(), and
// stop() then destroy() when the window closes.
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

@SuppressWarnings({"deprecation", "removal"})
public class AppletHost {
  /** Arguments: the applet's class name, then its width and height (500 723 if left out). */
  public static void main(String[] args) throws ReflectiveOperationException {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    int width = args.length > 2 ? Integer.parseInt(args[1]) : 500;
    int height = args.length > 2 ? Integer.parseInt(args[2]) : 723;
    SwingUtilities.invokeLater(() -> open(applet, width, height));
  }

  public static JFrame open(Applet applet, int width, int height) {
    JFrame frame = new JFrame(applet.getClass().getSimpleName());
    URL codeBase = applet.getClass().getProtectionDomain().getCodeSource().getLocation();
    applet.setStub(new AppletStub() {
      @Override public boolean isActive() { return frame.isDisplayable(); }
      @Override public URL getDocumentBase() { return codeBase; }
      @Override public URL getCodeBase() { return codeBase; }
      @Override public String getParameter(String name) { return null; }
      @Override public AppletContext getAppletContext() { return null; }
      @Override public void appletResize(int w, int h) { frame.setSize(w, h); }
    });
    frame.add(applet);
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.init();
    applet.start();
    frame.setSize(width, height);
    frame.setVisible(true);
    return frame;
  }
}
