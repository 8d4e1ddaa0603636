/*
 * Applet entry point that turns off optional OSP tools, adds resource search paths, and builds the
 * model inside the parent frame when there is one or without a frame otherwise; reset, initialize
 * and stop are forwarded to the model.
 */
package users.mmaloney.source.AP_buoyancy_virtuallab1_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class AP_buoyancy_virtuallab1Applet extends LauncherApplet {
  static {
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadVideoTool = false;
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadFourierTool = false;
    OSPRuntime.loadExportTool = false;

  }
  public void init () {
    super.init();
    // set up the resource loader
    ResourceLoader.addAppletSearchPath("/users/mmaloney/source/");
    // Resources are looked up relative to the applet's code base as well as on the plain relative
    // path.
    ResourceLoader.addSearchPath(getCodeBase()+"users/mmaloney/source/");
    ResourceLoader.addSearchPath("users/mmaloney/source/");
    if (getParentFrame()!=null) {
      _model = new AP_buoyancy_virtuallab1("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new AP_buoyancy_virtuallab1(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    _simulation.initEmersion();
  }

  public void _reset () { _model._reset(); }
  public void _initialize () { _model._initialize(); }
  public void stop () { _model._onExit(); }
}
