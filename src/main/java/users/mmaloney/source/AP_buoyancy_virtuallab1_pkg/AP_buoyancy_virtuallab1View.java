/*
 * Builds and runs the Swing window for a buoyancy lab. It has a drawing panel with a liquid tank,
 * a block image picked by visibility flags, force arrows and a depth arrow, and a control strip
 * with play/pause, reset, a depth readout and two selection lists. The constructor links this view
 * to the model, creates every element on the event dispatch thread, and then registers one
 * listener per model variable. Values move by name in both directions: propagateValues pushes
 * model fields into same-named view variables, and read(name) copies one view value back into its
 * model field. blockVariable(name) stops one variable from being propagated until read or reset
 * turns it back on, while reset restores only the constant element properties and re-enables every
 * variable.
 */
package users.mmaloney.source.AP_buoyancy_virtuallab1_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlComboBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;

/**
 * Extends the library's control container, so each element is registered under a name. Property
 * strings can then refer to model variables and methods through the targets added in the
 * constructor.
 */
class AP_buoyancy_virtuallab1View extends EjsControl implements View {
  /**
   * Simulation that owns this view; propagateValues asks it for its playing and paused state on
   * every call.
   */
  private AP_buoyancy_virtuallab1Simulation _simulation;
  /**
   * Model whose public fields are read and written by name in read and propagateValues. It comes
   * from casting the simulation's model, so the simulation must hold an AP_buoyancy_virtuallab1.
   */
  private AP_buoyancy_virtuallab1            _model;


// --------------------------
// Variables
// --------------------------

  public Component drawingFrame;

  /**
   * Element fields hold the objects returned by getObject in createControl, so they stay null
   * until that method has run. The model can reach them through the _view reference set in the
   * constructor.
   */
  public DrawingPanel2D drawingPanel;
  public ElementImage water;
  public ElementImage alcohol;
  public ElementImage cornsyrup;
  /**
   * block and the six material images below share position and size, so only the visibility flags
   * decide which material shows; block itself has no visibility binding.
   */
  public ElementImage block;
  public ElementArrow mg;
  public ElementArrow Fb;
  public ElementShape FBD;
  public ElementText mg_label;
  public ElementText Fb_label;
  public ElementText depth_label;
  /**
   * The depth arrow's length is bound straight to y, so it spans from the liquid images' top edge
   * at y = 0 to the block's bottom edge.
   */
  public ElementArrow depth;
  /**
   * bottom and bottom2 are fixed floor shapes; bottom2 is the narrower strip under the block
   * column.
   */
  public ElementShape bottom;
  public ElementImage aluminum;
  public ElementImage foam;
  public ElementImage wood;
  public ElementImage balsa;
  public ElementImage titanium;
  public ElementImage ice;
  public ElementShape bottom2;
  public ElementText N_label;
  public ElementArrow N;
  /**
   * Swing components of the control strip at the frame's south edge.
   */
  public JPanel buttonsPanel;
  public JButton playPauseButton;
  public JButton resetButton;
  public JLabel depth_tag;
  public JTextField depth_value;
  public JComboBox Liquid;
  public JComboBox blocks;
// --------------------------
// Constructor
// --------------------------

  public AP_buoyancy_virtuallab1View(final AP_buoyancy_virtuallab1Simulation simulation, final String _viewName, final Frame _viewFrame) {
    // The library constructor gets the simulation, view name and frame before any field of this
    // class is assigned.
    super(simulation,_viewName,_viewFrame);
    _simulation = simulation;
    _model      = (AP_buoyancy_virtuallab1) simulation.getModel();
    // The back-reference is stored before the model reset and element creation below, so the model
    // can reach this view from that point on.
    _model._view = this;
    // Registering both targets lets action strings such as "_model._onExit()" and the
    // percent-wrapped property values in createControl resolve to these objects.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);

    // The model is reset and initialize() runs before any element exists, so starting values are
    // in place when elements are first bound to them.
    _model._resetModel();
    initialize();

    setUpdateSimulation(false); // Avoid calling simulation.update() for every parameter value
// Know where to load the parameters from the jnlp file
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) { /* Ignore */ }
    // This first update runs while simulation updates are suppressed and before any element has
    // been created.
    update();
    // Swing components must be built on the event dispatch thread. From any other thread,
    // invokeAndWait blocks until createControl has finished there, so the lines after this see
    // every element.
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else {
      try {
        SwingUtilities.invokeAndWait( new Runnable() { public void run() { createControl();
    } } );
      } catch (final InvocationTargetException exc) { exc.printStackTrace();
      } catch (final InterruptedException exc) { exc.printStackTrace();
    }
    }
    // Menu entries for the elements are added only after createControl, when the elements exist.
    addElementsMenuEntries();
    // This second update, now with elements present, pushes model values into them; simulation
    // updates are switched back on only afterwards.
    update();
    setUpdateSimulation(true);

    // Each model variable gets a listener whose action calls apply with that variable's name. This
    // list matches the names handled by read, propagateValues and blockVariable, so a new variable
    // needs an entry in all four places.
    addListener("y","apply(\"y\")");
    addListener("v","apply(\"v\")");
    addListener("N","apply(\"N\")");
    addListener("rho_block","apply(\"rho_block\")");
    addListener("rho_liquid","apply(\"rho_liquid\")");
    addListener("drop_height","apply(\"drop_height\")");
    addListener("t","apply(\"t\")");
    addListener("accel","apply(\"accel\")");
    addListener("Fb","apply(\"Fb\")");
    addListener("initData_liquid","apply(\"initData_liquid\")");
    addListener("initData_block","apply(\"initData_block\")");
    addListener("liquid_options","apply(\"liquid_options\")");
    addListener("block_options","apply(\"block_options\")");
    addListener("g","apply(\"g\")");
    addListener("area","apply(\"area\")");
    addListener("height","apply(\"height\")");
    addListener("weight","apply(\"weight\")");
    addListener("showN","apply(\"showN\")");
    addListener("showtitan","apply(\"showtitan\")");
    addListener("showaluminum","apply(\"showaluminum\")");
    addListener("showbalsa","apply(\"showbalsa\")");
    addListener("showfoam","apply(\"showfoam\")");
    addListener("showice","apply(\"showice\")");
    addListener("showwood","apply(\"showwood\")");
    addListener("showcornsyrup","apply(\"showcornsyrup\")");
    addListener("showalcohol","apply(\"showalcohol\")");
    addListener("showFBD","apply(\"showFBD\")");
    addListener("showvalues","apply(\"showvalues\")");
  }

// --------------------------
// Methods
// --------------------------

  /*
   *  Read values from the View to set them into the Model
   */
  public void read() {
  }
  /**
   * Copies one named view value into the same-named model field, using getDouble, getString or
   * getBoolean to match the field's type. It then re-enables propagation for that variable. The
   * tests are separate ifs, but the names are distinct, so at most one branch runs; an unknown
   * name changes nothing.
   */
  public void read(final String _name) {
    if("y".equals(_name)) {
      _model.y = getDouble("y");
      // Setting the flag back to true undoes an earlier blockVariable("y"), so the next
      // propagateValues writes y to the view again.
      __y_canBeChanged__ = true;
    }
    if("v".equals(_name)) {
      _model.v = getDouble("v");
      __v_canBeChanged__ = true;
    }
    if("N".equals(_name)) {
      _model.N = getDouble("N");
      __N_canBeChanged__ = true;
    }
    if("rho_block".equals(_name)) {
      _model.rho_block = getDouble("rho_block");
      __rho_block_canBeChanged__ = true;
    }
    if("rho_liquid".equals(_name)) {
      _model.rho_liquid = getDouble("rho_liquid");
      __rho_liquid_canBeChanged__ = true;
    }
    if("drop_height".equals(_name)) {
      _model.drop_height = getDouble("drop_height");
      __drop_height_canBeChanged__ = true;
    }
    if("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("accel".equals(_name)) {
      _model.accel = getDouble("accel");
      __accel_canBeChanged__ = true;
    }
    if("Fb".equals(_name)) {
      _model.Fb = getDouble("Fb");
      __Fb_canBeChanged__ = true;
    }
    // initData_liquid, initData_block, liquid_options and block_options are the string variables
    // behind the two combo boxes' selections and option lists.
    if("initData_liquid".equals(_name)) {
      _model.initData_liquid = getString("initData_liquid");
      __initData_liquid_canBeChanged__ = true;
    }
    if("initData_block".equals(_name)) {
      _model.initData_block = getString("initData_block");
      __initData_block_canBeChanged__ = true;
    }
    if("liquid_options".equals(_name)) {
      _model.liquid_options = getString("liquid_options");
      __liquid_options_canBeChanged__ = true;
    }
    if("block_options".equals(_name)) {
      _model.block_options = getString("block_options");
      __block_options_canBeChanged__ = true;
    }
    if("g".equals(_name)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
    if("area".equals(_name)) {
      _model.area = getDouble("area");
      __area_canBeChanged__ = true;
    }
    if("height".equals(_name)) {
      _model.height = getDouble("height");
      __height_canBeChanged__ = true;
    }
    if("weight".equals(_name)) {
      _model.weight = getDouble("weight");
      __weight_canBeChanged__ = true;
    }
    // Most show flags are bound to the visible property of an element in createControl, so copying
    // one in here changes what is drawn on the next refresh.
    if("showN".equals(_name)) {
      _model.showN = getBoolean("showN");
      __showN_canBeChanged__ = true;
    }
    if("showtitan".equals(_name)) {
      _model.showtitan = getBoolean("showtitan");
      __showtitan_canBeChanged__ = true;
    }
    if("showaluminum".equals(_name)) {
      _model.showaluminum = getBoolean("showaluminum");
      __showaluminum_canBeChanged__ = true;
    }
    if("showbalsa".equals(_name)) {
      _model.showbalsa = getBoolean("showbalsa");
      __showbalsa_canBeChanged__ = true;
    }
    if("showfoam".equals(_name)) {
      _model.showfoam = getBoolean("showfoam");
      __showfoam_canBeChanged__ = true;
    }
    if("showice".equals(_name)) {
      _model.showice = getBoolean("showice");
      __showice_canBeChanged__ = true;
    }
    if("showwood".equals(_name)) {
      _model.showwood = getBoolean("showwood");
      __showwood_canBeChanged__ = true;
    }
    if("showcornsyrup".equals(_name)) {
      _model.showcornsyrup = getBoolean("showcornsyrup");
      __showcornsyrup_canBeChanged__ = true;
    }
    if("showalcohol".equals(_name)) {
      _model.showalcohol = getBoolean("showalcohol");
      __showalcohol_canBeChanged__ = true;
    }
    if("showFBD".equals(_name)) {
      _model.showFBD = getBoolean("showFBD");
      __showFBD_canBeChanged__ = true;
    }
    if("showvalues".equals(_name)) {
      _model.showvalues = getBoolean("showvalues");
      __showvalues_canBeChanged__ = true;
    }
  }
  /*
   *  Place model values into the view variable
   */
  public void propagateValues() {
    // The two state values are pushed on every call without a flag. playPauseButton is bound to
    // _isPaused, so its image follows the simulation's paused state.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());

    // Each model field is copied to its view variable unless blockVariable cleared its flag.
    // Example: after blockVariable("t"), the view's t stays untouched while the model's t keeps
    // changing, until read("t") or reset sets the flag again.
    if(__y_canBeChanged__)  setValue("y", _model.y);
    if(__v_canBeChanged__)  setValue("v", _model.v);
    if(__N_canBeChanged__)  setValue("N", _model.N);
    if(__rho_block_canBeChanged__)  setValue("rho_block", _model.rho_block);
    if(__rho_liquid_canBeChanged__)  setValue("rho_liquid", _model.rho_liquid);
    if(__drop_height_canBeChanged__)  setValue("drop_height", _model.drop_height);
    if(__t_canBeChanged__)  setValue("t", _model.t);
    if(__accel_canBeChanged__)  setValue("accel", _model.accel);
    if(__Fb_canBeChanged__)  setValue("Fb", _model.Fb);
    if(__initData_liquid_canBeChanged__)  setValue("initData_liquid", _model.initData_liquid);
    if(__initData_block_canBeChanged__)  setValue("initData_block", _model.initData_block);
    if(__liquid_options_canBeChanged__)  setValue("liquid_options", _model.liquid_options);
    if(__block_options_canBeChanged__)  setValue("block_options", _model.block_options);
    if(__g_canBeChanged__)  setValue("g", _model.g);
    if(__area_canBeChanged__)  setValue("area", _model.area);
    if(__height_canBeChanged__)  setValue("height", _model.height);
    if(__weight_canBeChanged__)  setValue("weight", _model.weight);
    if(__showN_canBeChanged__)  setValue("showN", _model.showN);
    if(__showtitan_canBeChanged__)  setValue("showtitan", _model.showtitan);
    if(__showaluminum_canBeChanged__)  setValue("showaluminum", _model.showaluminum);
    if(__showbalsa_canBeChanged__)  setValue("showbalsa", _model.showbalsa);
    if(__showfoam_canBeChanged__)  setValue("showfoam", _model.showfoam);
    if(__showice_canBeChanged__)  setValue("showice", _model.showice);
    if(__showwood_canBeChanged__)  setValue("showwood", _model.showwood);
    if(__showcornsyrup_canBeChanged__)  setValue("showcornsyrup", _model.showcornsyrup);
    if(__showalcohol_canBeChanged__)  setValue("showalcohol", _model.showalcohol);
    if(__showFBD_canBeChanged__)  setValue("showFBD", _model.showFBD);
    if(__showvalues_canBeChanged__)  setValue("showvalues", _model.showvalues);
  }
  /**
   * Clears the propagation flag of one named variable, so propagateValues stops overwriting that
   * view value; unknown names are ignored. The flag returns only through read with the same name
   * or through reset.
   */
  public void blockVariable(final String _name) {
    if("y".equals(_name)) __y_canBeChanged__ = false;
    if("v".equals(_name)) __v_canBeChanged__ = false;
    if("N".equals(_name)) __N_canBeChanged__ = false;
    if("rho_block".equals(_name)) __rho_block_canBeChanged__ = false;
    if("rho_liquid".equals(_name)) __rho_liquid_canBeChanged__ = false;
    if("drop_height".equals(_name)) __drop_height_canBeChanged__ = false;
    if("t".equals(_name)) __t_canBeChanged__ = false;
    if("accel".equals(_name)) __accel_canBeChanged__ = false;
    if("Fb".equals(_name)) __Fb_canBeChanged__ = false;
    if("initData_liquid".equals(_name)) __initData_liquid_canBeChanged__ = false;
    if("initData_block".equals(_name)) __initData_block_canBeChanged__ = false;
    if("liquid_options".equals(_name)) __liquid_options_canBeChanged__ = false;
    if("block_options".equals(_name)) __block_options_canBeChanged__ = false;
    if("g".equals(_name)) __g_canBeChanged__ = false;
    if("area".equals(_name)) __area_canBeChanged__ = false;
    if("height".equals(_name)) __height_canBeChanged__ = false;
    if("weight".equals(_name)) __weight_canBeChanged__ = false;
    if("showN".equals(_name)) __showN_canBeChanged__ = false;
    if("showtitan".equals(_name)) __showtitan_canBeChanged__ = false;
    if("showaluminum".equals(_name)) __showaluminum_canBeChanged__ = false;
    if("showbalsa".equals(_name)) __showbalsa_canBeChanged__ = false;
    if("showfoam".equals(_name)) __showfoam_canBeChanged__ = false;
    if("showice".equals(_name)) __showice_canBeChanged__ = false;
    if("showwood".equals(_name)) __showwood_canBeChanged__ = false;
    if("showcornsyrup".equals(_name)) __showcornsyrup_canBeChanged__ = false;
    if("showalcohol".equals(_name)) __showalcohol_canBeChanged__ = false;
    if("showFBD".equals(_name)) __showFBD_canBeChanged__ = false;
    if("showvalues".equals(_name)) __showvalues_canBeChanged__ = false;
  }
  /**
   * One flag per model variable, all starting true so the first propagation sends every value.
   * These flags are the state shared by read, propagateValues, blockVariable and reset.
   */
  private boolean __y_canBeChanged__ = true;
  private boolean __v_canBeChanged__ = true;
  private boolean __N_canBeChanged__ = true;
  private boolean __rho_block_canBeChanged__ = true;
  private boolean __rho_liquid_canBeChanged__ = true;
  private boolean __drop_height_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __accel_canBeChanged__ = true;
  private boolean __Fb_canBeChanged__ = true;
  private boolean __initData_liquid_canBeChanged__ = true;
  private boolean __initData_block_canBeChanged__ = true;
  private boolean __liquid_options_canBeChanged__ = true;
  private boolean __block_options_canBeChanged__ = true;
  private boolean __g_canBeChanged__ = true;
  private boolean __area_canBeChanged__ = true;
  private boolean __height_canBeChanged__ = true;
  private boolean __weight_canBeChanged__ = true;
  private boolean __showN_canBeChanged__ = true;
  private boolean __showtitan_canBeChanged__ = true;
  private boolean __showaluminum_canBeChanged__ = true;
  private boolean __showbalsa_canBeChanged__ = true;
  private boolean __showfoam_canBeChanged__ = true;
  private boolean __showice_canBeChanged__ = true;
  private boolean __showwood_canBeChanged__ = true;
  private boolean __showcornsyrup_canBeChanged__ = true;
  private boolean __showalcohol_canBeChanged__ = true;
  private boolean __showFBD_canBeChanged__ = true;
  private boolean __showvalues_canBeChanged__ = true;
  /*
   *  Create and initialize all the display elements
   */
  private void createControl() {
    // Adds elements parent first, because each child names its container through the parent
    // property. Property values are constants, bare names of model variables such as y or showFBD,
    // percent-wrapped names resolved against the model, or action strings run on the targets. This
    // first frame is invisible, 100 by 100, and is not kept in a field.
    addElement(new ControlFrame(),"_TOP_SECRET_")
               .setProperty("waitForReset","true")
               .setProperty("visible","false")
               .setProperty("background","green")
               .setProperty("size","100,100");
    // Main window, 500 by 700 with a border layout; closing it exits and first runs the model's
    // _onExit. Every element here also has the second action updateAfterModelAction(), which runs
    // after its own action.
    drawingFrame = (Component) addElement(new ControlFrame(),"drawingFrame")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("exit","true")
               .setProperty("onExit","_model._onExit()")
               .setProperty("waitForReset","true")
               .setProperty("title","Block In Water")
               .setProperty("layout","border")
               .setProperty("visible","true")
               .setProperty("size","500,700")
               .getObject();
    // Autoscaling is off, so the world window stays fixed at x from -8 to 14 and y from -15 to 15,
    // 22 by 30 units. All coordinates below use these units.
    drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("position","center")
               .setProperty("parent","drawingFrame")
               .setProperty("autoscaleX","false")
               .setProperty("autoscaleY","false")
               .setProperty("minimumX","-8")
               .setProperty("maximumX","14")
               .setProperty("minimumY","-15")
               .setProperty("maximumY","15")
               .setProperty("aliasing","true")
               .getObject();
    // Anchored NORTH at the origin, the 40 by 20 water image has its top edge at y = 0 and reaches
    // down to y = -20, past the panel's lower limit of -15. It spans x from -20 to 20, and with no
    // visible property it is always drawn.
    water = (ElementImage) addElement(new ControlImage2D(),"water")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","0")
               .setProperty("y","0")
               .setProperty("sizeX","40")
               .setProperty("sizeY","20")
               .setProperty("imageFile","./Buoyancy/water.jpg")
               .setProperty("elementposition","NORTH")
               .getObject();
    // Alcohol and corn syrup use the water's exact rectangle and appear only while their show
    // flags are true.
    alcohol = (ElementImage) addElement(new ControlImage2D(),"alcohol")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","0")
               .setProperty("y","0")
               .setProperty("sizeX","40")
               .setProperty("sizeY","20")
               .setProperty("visible","showalcohol")
               .setProperty("imageFile","./Buoyancy/alcohol2.jpg")
               .setProperty("elementposition","NORTH")
               .getObject();
    cornsyrup = (ElementImage) addElement(new ControlImage2D(),"cornsyrup")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","0")
               .setProperty("y","0")
               .setProperty("sizeX","40")
               .setProperty("sizeY","20")
               .setProperty("visible","showcornsyrup")
               .setProperty("imageFile","./Buoyancy/cornsyrup2.jpg")
               .setProperty("elementposition","NORTH")
               .getObject();
    // Anchored SOUTH at (0, y), the 10 by 10 block has its bottom edge at y and its top at y + 10.
    // For example, y = -4 places it from -4 to 6, with 4 of its 10 units below the liquid's top
    // edge.
    block = (ElementImage) addElement(new ControlImage2D(),"block")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","0")
               .setProperty("y","y")
               .setProperty("sizeX","10")
               .setProperty("sizeY","10")
               .setProperty("imageFile","./Buoyancy/blankBlock.jpg")
               .setProperty("elementposition","SOUTH")
               .getObject();
    // The weight and buoyant-force arrows start at (10, 8) and (10.2, 8), and the 0.2 offset keeps
    // them side by side when both point the same way. sizeX is 0, so they stay vertical, and their
    // lengths come from model methods.
    mg = (ElementArrow) addElement(new ControlArrow2D(),"mg")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","10")
               .setProperty("y","8")
               .setProperty("sizeX","0")
               .setProperty("sizeY","%_model._method_for_mg_sizeY()%")
               .setProperty("visible","showFBD")
               .setProperty("style","ARROW")
               .setProperty("elementposition","NORTH_EAST")
               .setProperty("lineWidth","4")
               .getObject();
    Fb = (ElementArrow) addElement(new ControlArrow2D(),"Fb")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","10.2")
               .setProperty("y","8")
               .setProperty("sizeX","0")
               .setProperty("sizeY","%_model._method_for_Fb_sizeY()%")
               .setProperty("visible","showFBD")
               .setProperty("style","ARROW")
               .setProperty("elementposition","NORTH_EAST")
               .setProperty("lineColor","64,192,255")
               .setProperty("fillColor","64,192,255")
               .setProperty("lineWidth","4")
               .getObject();
    // A small white wheel centered on (10, 8) marks the shared tail point of the two arrows. It
    // uses the same showFBD visibility as the arrows and their labels.
    FBD = (ElementShape) addElement(new ControlShape2D(),"FBD")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","10")
               .setProperty("y","8")
               .setProperty("sizeX",".4")
               .setProperty("sizeY",".4")
               .setProperty("visible","showFBD")
               .setProperty("style","WHEEL")
               .setProperty("elementposition","CENTERED")
               .setProperty("fillColor","WHITE")
               .getObject();
    // Label heights come from model methods, and x = 10.5 and 10.8 place the labels to the right
    // of the arrows.
    mg_label = (ElementText) addElement(new ControlText2D(),"mg_label")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","10.5")
               .setProperty("y","%_model._method_for_mg_label_y()%")
               .setProperty("sizeX","1.5")
               .setProperty("sizeY",".8")
               .setProperty("visible","showFBD")
               .setProperty("text","mg")
               .setProperty("elementposition","WEST")
               .getObject();
    Fb_label = (ElementText) addElement(new ControlText2D(),"Fb_label")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","10.8")
               .setProperty("y","%_model._method_for_Fb_label_y()%")
               .setProperty("sizeX","1.5")
               .setProperty("sizeY",".8")
               .setProperty("visible","showFBD")
               .setProperty("text","Fb")
               .setProperty("elementposition","WEST")
               .setProperty("lineColor","64,192,255")
               .setProperty("fillColor","64,192,255")
               .getObject();
    // depth_label and the depth arrow have no visible property, so they are always shown.
    depth_label = (ElementText) addElement(new ControlText2D(),"depth_label")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","7.5")
               .setProperty("y","%_model._method_for_depth_label_y()%")
               .setProperty("sizeX","1.8")
               .setProperty("sizeY",".8")
               .setProperty("text","depth")
               .setProperty("elementposition","WEST")
               .setProperty("lineColor","BLACK")
               .setProperty("fillColor","BLACK")
               .getObject();
    // Starts at (7, 0) with length y. For y = -4 it points down 4 units to the block's bottom
    // edge; for a positive y it points up.
    depth = (ElementArrow) addElement(new ControlArrow2D(),"depth")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","7")
               .setProperty("y","0")
               .setProperty("sizeX","0")
               .setProperty("sizeY","y")
               .setProperty("style","ARROW")
               .setProperty("elementposition","NORTH_EAST")
               .setProperty("lineColor","BLACK")
               .setProperty("fillColor","BLACK")
               .setProperty("lineWidth","3")
               .getObject();
    // Anchored NORTH at y = -14.2, the 2-unit brown floor reaches down to -16.2, so only the 0.8
    // units above the panel's lower limit of -15 show.
    bottom = (ElementShape) addElement(new ControlShape2D(),"bottom")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","0")
               .setProperty("y","-14.2")
               .setProperty("sizeX","40")
               .setProperty("sizeY","2")
               .setProperty("style","RECTANGLE")
               .setProperty("elementposition","NORTH")
               .setProperty("lineColor","128,64,0")
               .setProperty("fillColor","128,64,0")
               .setProperty("lineWidth","0")
               .getObject();
    // The six material images repeat the block's geometry and are bound to y, so whichever one is
    // visible moves exactly with the blank block.
    aluminum = (ElementImage) addElement(new ControlImage2D(),"aluminum")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","0")
               .setProperty("y","y")
               .setProperty("sizeX","10")
               .setProperty("sizeY","10")
               .setProperty("visible","showaluminum")
               .setProperty("imageFile","./Buoyancy/AlBlock.jpg")
               .setProperty("elementposition","SOUTH")
               .getObject();
    foam = (ElementImage) addElement(new ControlImage2D(),"foam")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","0")
               .setProperty("y","y")
               .setProperty("sizeX","10")
               .setProperty("sizeY","10")
               .setProperty("visible","showfoam")
               .setProperty("imageFile","./Buoyancy/FoamBlock.jpg")
               .setProperty("elementposition","SOUTH")
               .getObject();
    wood = (ElementImage) addElement(new ControlImage2D(),"wood")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","0")
               .setProperty("y","y")
               .setProperty("sizeX","10")
               .setProperty("sizeY","10")
               .setProperty("visible","showwood")
               .setProperty("imageFile","./Buoyancy/CherryWoodBlock.jpg")
               .setProperty("elementposition","SOUTH")
               .getObject();
    balsa = (ElementImage) addElement(new ControlImage2D(),"balsa")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","0")
               .setProperty("y","y")
               .setProperty("sizeX","10")
               .setProperty("sizeY","10")
               .setProperty("visible","showbalsa")
               .setProperty("imageFile","./Buoyancy/BalsaWoodBlock.jpg")
               .setProperty("elementposition","SOUTH")
               .getObject();
    titanium = (ElementImage) addElement(new ControlImage2D(),"titanium")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","0")
               .setProperty("y","y")
               .setProperty("sizeX","10")
               .setProperty("sizeY","10")
               .setProperty("visible","showtitan")
               .setProperty("imageFile","./Buoyancy/titaniumBloc2..jpg")
               .setProperty("elementposition","SOUTH")
               .getObject();
    ice = (ElementImage) addElement(new ControlImage2D(),"ice")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","0")
               .setProperty("y","y")
               .setProperty("sizeX","10")
               .setProperty("sizeY","10")
               .setProperty("visible","showice")
               .setProperty("imageFile","./Buoyancy/IceBlock.jpg")
               .setProperty("elementposition","SOUTH")
               .getObject();
    // Black strip 11 wide (x from -5.5 to 5.5) running from y = -14 down to -16, slightly wider
    // than the 10-wide block column.
    bottom2 = (ElementShape) addElement(new ControlShape2D(),"bottom2")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","0")
               .setProperty("y","-14")
               .setProperty("sizeX","11")
               .setProperty("sizeY","2")
               .setProperty("style","RECTANGLE")
               .setProperty("elementposition","NORTH")
               .setProperty("lineColor","BLACK")
               .setProperty("fillColor","BLACK")
               .setProperty("lineWidth","0")
               .getObject();
    // White text anchored SOUTH at y = -14.9, so it sits on the black strip. Its visible property
    // is the constant true, so the text stays shown even when showN hides the N arrow.
    N_label = (ElementText) addElement(new ControlText2D(),"N_label")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","0")
               .setProperty("y","-14.9")
               .setProperty("sizeX","3")
               .setProperty("sizeY",".8")
               .setProperty("visible","true")
               .setProperty("text","%_model._method_for_N_label_text()%")
               .setProperty("elementposition","SOUTH")
               .setProperty("lineColor","WHITE")
               .setProperty("fillColor","WHITE")
               .getObject();
    // Vertical arrow rising from the top of the black strip at (0, -14). Its length comes from a
    // model method, and it is shown only while showN is true.
    N = (ElementArrow) addElement(new ControlArrow2D(),"N")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","drawingPanel")
               .setProperty("x","0")
               .setProperty("y","-14")
               .setProperty("sizeX","0")
               .setProperty("sizeY","%_model._method_for_N_sizeY()%")
               .setProperty("visible","showN")
               .setProperty("style","ARROW")
               .setProperty("elementposition","NORTH_EAST")
               .setProperty("lineColor","black")
               .setProperty("fillColor","BLACK")
               .setProperty("lineWidth","4")
               .getObject();
    // Control strip at the frame's south edge; FLOW:center,0,0 centers its components with no
    // gaps.
    buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("position","south")
               .setProperty("parent","drawingFrame")
               .setProperty("layout","FLOW:center,0,0")
               .setProperty("borderType","LOWERED_ETCHED")
               .getObject();
    // Bound to _isPaused, which propagateValues refreshes on every call. The play image goes with
    // actionOn and the pause image with actionOff, and the bound state selects which pair is
    // active.
    playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","buttonsPanel")
               .setProperty("variable","_isPaused")
               .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
               .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
               .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
               .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
               .getObject();
    // Runs the model's reset method; the image is a library resource path.
    resetButton = (JButton) addElement(new ControlButton(),"resetButton")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","buttonsPanel")
               .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
               .setProperty("action","_model._method_for_resetButton_action()")
               .getObject();
    depth_tag = (JLabel) addElement(new ControlLabel(),"depth_tag")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","buttonsPanel")
               .setProperty("text","  depth: ")
               .getObject();
    // Shows the value supplied by a model method with up to three decimals in a 5-column field, so
    // 3.14159 appears as 3.142 and 2.5 as 2.5.
    depth_value = (JTextField) addElement(new ControlParsedNumberField(),"depth_value")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","buttonsPanel")
               .setProperty("variable","%_model._method_for_depth_value_variable()%")
               .setProperty("format","#.###")
               .setProperty("columns","5")
               .getObject();
    // Options come from the liquid_options string and the selection is stored in initData_liquid.
    // The initial text is "select liquid", and choosing an entry runs the model's liquid action.
    Liquid = (JComboBox) addElement(new ControlComboBox(),"Liquid")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","buttonsPanel")
               .setProperty("options","%liquid_options%")
               .setProperty("variable","%initData_liquid%")
               .setProperty("value","select liquid")
               .setProperty("action","_model._method_for_Liquid_action()")
               .setProperty("size","120,25")
               .getObject();
    // Same setup for blocks, using block_options, initData_block and the model's blocks action.
    blocks = (JComboBox) addElement(new ControlComboBox(),"blocks")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","buttonsPanel")
               .setProperty("options","%block_options%")
               .setProperty("variable","%initData_block%")
               .setProperty("value","select block")
               .setProperty("action","_model._method_for_blocks_action()")
               .setProperty("size","120,25")
               .getObject();
  }

  /*
   *  Update elements that do not represent variable values.
   */
  public void reset() {
    // Re-applies only constant properties. Anything bound to a variable or a model method, such as
    // y, visible flags, arrow lengths and label heights, is left out because propagateValues keeps
    // those current.
    getElement("drawingFrame")
            .setProperty("title","Block In Water")
            .setProperty("visible","true");
    getElement("drawingPanel")
            .setProperty("autoscaleX","false")
            .setProperty("autoscaleY","false")
            .setProperty("minimumX","-8")
            .setProperty("maximumX","14")
            .setProperty("minimumY","-15")
            .setProperty("maximumY","15")
            .setProperty("aliasing","true");
    // The liquid images get back their geometry and image files, but not their visible bindings.
    getElement("water")
            .setProperty("x","0")
            .setProperty("y","0")
            .setProperty("sizeX","40")
            .setProperty("sizeY","20")
            .setProperty("imageFile","./Buoyancy/water.jpg")
            .setProperty("elementposition","NORTH");
    getElement("alcohol")
            .setProperty("x","0")
            .setProperty("y","0")
            .setProperty("sizeX","40")
            .setProperty("sizeY","20")
            .setProperty("imageFile","./Buoyancy/alcohol2.jpg")
            .setProperty("elementposition","NORTH");
    getElement("cornsyrup")
            .setProperty("x","0")
            .setProperty("y","0")
            .setProperty("sizeX","40")
            .setProperty("sizeY","20")
            .setProperty("imageFile","./Buoyancy/cornsyrup2.jpg")
            .setProperty("elementposition","NORTH");
    // block keeps its bound y; only its x, size, image and anchor are restored.
    getElement("block")
            .setProperty("x","0")
            .setProperty("sizeX","10")
            .setProperty("sizeY","10")
            .setProperty("imageFile","./Buoyancy/blankBlock.jpg")
            .setProperty("elementposition","SOUTH");
    getElement("mg")
            .setProperty("x","10")
            .setProperty("y","8")
            .setProperty("sizeX","0")
            .setProperty("style","ARROW")
            .setProperty("elementposition","NORTH_EAST")
            .setProperty("lineWidth","4");
    getElement("Fb")
            .setProperty("x","10.2")
            .setProperty("y","8")
            .setProperty("sizeX","0")
            .setProperty("style","ARROW")
            .setProperty("elementposition","NORTH_EAST")
            .setProperty("lineColor","64,192,255")
            .setProperty("fillColor","64,192,255")
            .setProperty("lineWidth","4");
    getElement("FBD")
            .setProperty("x","10")
            .setProperty("y","8")
            .setProperty("sizeX",".4")
            .setProperty("sizeY",".4")
            .setProperty("style","WHEEL")
            .setProperty("elementposition","CENTERED")
            .setProperty("fillColor","WHITE");
    getElement("mg_label")
            .setProperty("x","10.5")
            .setProperty("sizeX","1.5")
            .setProperty("sizeY",".8")
            .setProperty("text","mg")
            .setProperty("elementposition","WEST");
    getElement("Fb_label")
            .setProperty("x","10.8")
            .setProperty("sizeX","1.5")
            .setProperty("sizeY",".8")
            .setProperty("text","Fb")
            .setProperty("elementposition","WEST")
            .setProperty("lineColor","64,192,255")
            .setProperty("fillColor","64,192,255");
    getElement("depth_label")
            .setProperty("x","7.5")
            .setProperty("sizeX","1.8")
            .setProperty("sizeY",".8")
            .setProperty("text","depth")
            .setProperty("elementposition","WEST")
            .setProperty("lineColor","BLACK")
            .setProperty("fillColor","BLACK");
    getElement("depth")
            .setProperty("x","7")
            .setProperty("y","0")
            .setProperty("sizeX","0")
            .setProperty("style","ARROW")
            .setProperty("elementposition","NORTH_EAST")
            .setProperty("lineColor","BLACK")
            .setProperty("fillColor","BLACK")
            .setProperty("lineWidth","3");
    getElement("bottom")
            .setProperty("x","0")
            .setProperty("y","-14.2")
            .setProperty("sizeX","40")
            .setProperty("sizeY","2")
            .setProperty("style","RECTANGLE")
            .setProperty("elementposition","NORTH")
            .setProperty("lineColor","128,64,0")
            .setProperty("fillColor","128,64,0")
            .setProperty("lineWidth","0");
    getElement("aluminum")
            .setProperty("x","0")
            .setProperty("sizeX","10")
            .setProperty("sizeY","10")
            .setProperty("imageFile","./Buoyancy/AlBlock.jpg")
            .setProperty("elementposition","SOUTH");
    getElement("foam")
            .setProperty("x","0")
            .setProperty("sizeX","10")
            .setProperty("sizeY","10")
            .setProperty("imageFile","./Buoyancy/FoamBlock.jpg")
            .setProperty("elementposition","SOUTH");
    getElement("wood")
            .setProperty("x","0")
            .setProperty("sizeX","10")
            .setProperty("sizeY","10")
            .setProperty("imageFile","./Buoyancy/CherryWoodBlock.jpg")
            .setProperty("elementposition","SOUTH");
    getElement("balsa")
            .setProperty("x","0")
            .setProperty("sizeX","10")
            .setProperty("sizeY","10")
            .setProperty("imageFile","./Buoyancy/BalsaWoodBlock.jpg")
            .setProperty("elementposition","SOUTH");
    getElement("titanium")
            .setProperty("x","0")
            .setProperty("sizeX","10")
            .setProperty("sizeY","10")
            .setProperty("imageFile","./Buoyancy/titaniumBloc2..jpg")
            .setProperty("elementposition","SOUTH");
    getElement("ice")
            .setProperty("x","0")
            .setProperty("sizeX","10")
            .setProperty("sizeY","10")
            .setProperty("imageFile","./Buoyancy/IceBlock.jpg")
            .setProperty("elementposition","SOUTH");
    getElement("bottom2")
            .setProperty("x","0")
            .setProperty("y","-14")
            .setProperty("sizeX","11")
            .setProperty("sizeY","2")
            .setProperty("style","RECTANGLE")
            .setProperty("elementposition","NORTH")
            .setProperty("lineColor","BLACK")
            .setProperty("fillColor","BLACK")
            .setProperty("lineWidth","0");
    // N_label gets visible = true back because it is a constant, while its text stays bound to the
    // model.
    getElement("N_label")
            .setProperty("x","0")
            .setProperty("y","-14.9")
            .setProperty("sizeX","3")
            .setProperty("sizeY",".8")
            .setProperty("visible","true")
            .setProperty("elementposition","SOUTH")
            .setProperty("lineColor","WHITE")
            .setProperty("fillColor","WHITE");
    getElement("N")
            .setProperty("x","0")
            .setProperty("y","-14")
            .setProperty("sizeX","0")
            .setProperty("style","ARROW")
            .setProperty("elementposition","NORTH_EAST")
            .setProperty("lineColor","black")
            .setProperty("fillColor","BLACK")
            .setProperty("lineWidth","4");
    // For the Swing controls only appearance, text, format and size are restored; parents,
    // variables and actions stay as createControl set them.
    getElement("buttonsPanel")
            .setProperty("borderType","LOWERED_ETCHED");
    getElement("playPauseButton")
            .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
            .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("resetButton")
            .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
    getElement("depth_tag")
            .setProperty("text","  depth: ");
    getElement("depth_value")
            .setProperty("format","#.###")
            .setProperty("columns","5");
    getElement("Liquid")
            .setProperty("value","select liquid")
            .setProperty("size","120,25");
    getElement("blocks")
            .setProperty("value","select block")
            .setProperty("size","120,25");
    // Every flag is set true, so the next propagateValues pushes all model values again, whatever
    // blockVariable had cleared.
    __y_canBeChanged__ = true;
    __v_canBeChanged__ = true;
    __N_canBeChanged__ = true;
    __rho_block_canBeChanged__ = true;
    __rho_liquid_canBeChanged__ = true;
    __drop_height_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __accel_canBeChanged__ = true;
    __Fb_canBeChanged__ = true;
    __initData_liquid_canBeChanged__ = true;
    __initData_block_canBeChanged__ = true;
    __liquid_options_canBeChanged__ = true;
    __block_options_canBeChanged__ = true;
    __g_canBeChanged__ = true;
    __area_canBeChanged__ = true;
    __height_canBeChanged__ = true;
    __weight_canBeChanged__ = true;
    __showN_canBeChanged__ = true;
    __showtitan_canBeChanged__ = true;
    __showaluminum_canBeChanged__ = true;
    __showbalsa_canBeChanged__ = true;
    __showfoam_canBeChanged__ = true;
    __showice_canBeChanged__ = true;
    __showwood_canBeChanged__ = true;
    __showcornsyrup_canBeChanged__ = true;
    __showalcohol_canBeChanged__ = true;
    __showFBD_canBeChanged__ = true;
    __showvalues_canBeChanged__ = true;

    // The library's own reset runs last, after element properties and flags have been restored.
    super.reset();

  } // end of reset



// --------------------------
}
