/*
 * Connects a buoyancy lab model to its view and sets up playback under the simulation framework.
 * The constructor links the model and simulation both ways, builds the view, sets the frame rate
 * and steps per display, then resets. The window list and the main window both name the one frame,
 * "drawingFrame". setViewLocale fills in titles, image files, labels and formats of the view
 * elements before handing off to the superclass.
 */
package users.mmaloney.source.AP_buoyancy_virtuallab1_pkg;

import java.util.ArrayList;
import java.util.List;

class AP_buoyancy_virtuallab1Simulation extends org.colos.ejs.library.Simulation {

  public AP_buoyancy_virtuallab1Simulation(final AP_buoyancy_virtuallab1 _model, final String _viewName, final java.awt.Frame _frame, final java.net.URL _codebase, final boolean _dependsOnParent) {
    videoUtil = new org.colos.ejs.library.utils.VideoUtil();
    try {
      // Reading a system property can throw, for example a SecurityException, and any such failure
      // is treated as not running under EJS.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception _exc) {
      setUnderEjs(false);
    }
    setCodebase(_codebase);
    setModel(_model);
    // The model gets its back reference before the view is built, because the view is constructed
    // with this simulation.
    _model._simulation = this;

    // One statement stores the new view in the model's field and registers it with the simulation.
    setView(_model._view = new AP_buoyancy_virtuallab1View(this, _viewName, _frame));

    // Only in applet mode is the frame named drawingFrame handed to the applet's captureWindow.
    if(_model._isApplet())
      _model._getApplet().captureWindow(_model, "drawingFrame");
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Initialize!!
    if(_dependsOnParent) {
      setAutoplay(false);
      reset();
    }
    else {
      reset();
      setAutoplay(false);
    }
    setLocaleItem(getLocaleItem(), false);
  }

  /**
   * Gets the list of views
   */
  @Override
  public List<String> getWindowsList() {
    // Each call builds a new list, so a caller that changes it leaves later results unaffected.
    final List<String> _windows = new ArrayList<String>();
    _windows.add("drawingFrame");
    return _windows;
  }

  /**
   * Gets the main Window ID
   */
  @Override
  public String getMainWindow() {
    return "drawingFrame";
  }

  /**
   * Sets the texts, images and formats of the view elements.
   */
  @Override
  protected void setViewLocale() {
    getView().getElement("drawingFrame").setProperty("title", "Block In Water").setProperty("size", "500,700");
    // Bare lookups like this set no property and discard their result.
    getView().getElement("drawingPanel");
    getView().getElement("water").setProperty("imageFile", "./Buoyancy/water.jpg");
    getView().getElement("alcohol").setProperty("imageFile", "./Buoyancy/alcohol2.jpg");
    getView().getElement("cornsyrup").setProperty("imageFile", "./Buoyancy/cornsyrup2.jpg");
    getView().getElement("block").setProperty("imageFile", "./Buoyancy/blankBlock.jpg");
    getView().getElement("mg");
    getView().getElement("Fb");
    getView().getElement("FBD");
    getView().getElement("mg_label").setProperty("text", "mg");
    getView().getElement("Fb_label").setProperty("text", "Fb");
    getView().getElement("depth_label").setProperty("text", "depth");
    getView().getElement("depth");
    getView().getElement("bottom");
    getView().getElement("aluminum").setProperty("imageFile", "./Buoyancy/AlBlock.jpg");
    getView().getElement("foam").setProperty("imageFile", "./Buoyancy/FoamBlock.jpg");
    getView().getElement("wood").setProperty("imageFile", "./Buoyancy/CherryWoodBlock.jpg");
    getView().getElement("balsa").setProperty("imageFile", "./Buoyancy/BalsaWoodBlock.jpg");
    getView().getElement("titanium").setProperty("imageFile", "./Buoyancy/titaniumBloc2..jpg");
    getView().getElement("ice").setProperty("imageFile", "./Buoyancy/IceBlock.jpg");
    getView().getElement("bottom2");
    getView().getElement("N_label");
    getView().getElement("N");
    getView().getElement("buttonsPanel");
    // The toggle button shows one image for its on state and another for its off state.
    getView().getElement("playPauseButton").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
    getView().getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif");
    getView().getElement("depth_tag").setProperty("text", "  depth: ");
    // The pattern #.### keeps at most three decimals, so 1.23456 shows as 1.235 and 2.5 as 2.5.
    getView().getElement("depth_value").setProperty("format", "#.###");
    getView().getElement("Liquid").setProperty("value", "select liquid").setProperty("size", "120,25");
    getView().getElement("blocks").setProperty("value", "select block").setProperty("size", "120,25");
    // The superclass call comes last, after every element above has been configured.
    super.setViewLocale();
  }

}
