/*
 * Simulates a block of chosen density released in a chosen liquid and moving only vertically, with
 * y at 0 at the surface, -height when fully under and -14 at the tank floor. _initialization1
 * turns the selected option strings into densities and picture flags. An inner ODE integrates y, v
 * and t using an accel field that _constraints1 sets from the current state after each step.
 * _constraints1 also snaps y and v, and derives buoyant force, normal force and weight. View
 * helper methods scale these values into arrow sizes and label positions.
 */
package users.mmaloney.source.AP_buoyancy_virtuallab1_pkg;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.opensourcephysics.tools.ResourceLoader;

public class AP_buoyancy_virtuallab1 extends Model {
  public AP_buoyancy_virtuallab1Simulation _simulation = null;
  public AP_buoyancy_virtuallab1View _view = null;
  public AP_buoyancy_virtuallab1 _model = this;

  /**
   * Static, so every instance shares it: maps a page name to its localized variants, with at most
   * one set per name.
   */
  private static Map<String,java.util.Set<HtmlPageInfo>> __htmlPagesMap = new java.util.HashMap<String,java.util.Set<HtmlPageInfo>>();

  static {
    __translatorUtil = new TranslatorUtil();
  }

  /**
   * The set for a name is created on first use; an iso3 code that LocaleItem does not recognise
   * adds nothing and gives no error.
   */
  public static void _addHtmlPageInfo (String pageName, String iso3, String path, String title) {
    java.util.Set<HtmlPageInfo> set = __htmlPagesMap.get(pageName);
    if (set==null) {
       set = new java.util.HashSet<HtmlPageInfo>();
       __htmlPagesMap.put(pageName, set);
    }
    LocaleItem locale = LocaleItem.getLocaleItem(iso3);
    if (locale!=null) set.add(new HtmlPageInfo(locale,path,title));
  }
  /**
   * Returns the first page whose locale equals the one asked for; without a match it falls back to
   * the last default-locale page seen in the scan, and returns null when there is no set or no
   * default.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String pageName, LocaleItem locale) {
    java.util.Set<HtmlPageInfo> set = __htmlPagesMap.get(pageName);
    if (set==null) return null;
    HtmlPageInfo defaultPage = null;
    for (HtmlPageInfo page : set) {
      if (page.getLocaleItem().isDefaultItem()) defaultPage = page;
      if (page.getLocaleItem().equals(locale)) return page;
    }
    return defaultPage;
  }
  public HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem locale) {
     return _getHtmlPageClassInfo(pageName, locale);
  }
  public static String _getEjsModel() {
    return "/users/mmaloney/source/AP_buoyancy_virtuallab1.ejs";
  }

  public static String _getModelDirectory() {
    return "users/mmaloney/source/";
  }

  public static java.awt.Dimension _getEjsAppletDimension() {
    return new java.awt.Dimension(500,723);
  }

  public static java.util.Set<String> _getEjsResources() {
    java.util.Set<String> resourceSet = new HashSet<String>();
    resourceSet.add("/users/mmaloney/source/Buoyancy/IceBlock.jpg");
    resourceSet.add("/users/mmaloney/source/Buoyancy/blankBlock.jpg");
    resourceSet.add("/users/mmaloney/source/Buoyancy/BalsaWoodBlock.jpg");
    resourceSet.add("/users/mmaloney/source/Buoyancy/titaniumBloc2..jpg");
    resourceSet.add("/users/mmaloney/source/Buoyancy/water.jpg");
    resourceSet.add("/users/mmaloney/source/Buoyancy/FoamBlock.jpg");
    resourceSet.add("/users/mmaloney/source/Buoyancy/alcohol2.jpg");
    resourceSet.add("/users/mmaloney/source/Buoyancy/cornsyrup2.jpg");
    resourceSet.add("/users/mmaloney/source/Buoyancy/AlBlock.jpg");
    resourceSet.add("/users/mmaloney/source/Buoyancy/CherryWoodBlock.jpg");
    return resourceSet;
  }

  /**
   * A "-_lookAndFeel" flag consumes the following argument as its value; of the decoration flags
   * the last one wins, and they only take effect when a look and feel is given.
   */
  public static boolean _common_initialization (String[] _iargs) {
    String _lookAndFeel = null;
    boolean _decorations = true;
    if (_iargs!=null) for (int i=0;i<_iargs.length;i++) {
       if (_iargs[i].equals("-_lookAndFeel")) { _lookAndFeel = _iargs[++i]; } 
       else if (_iargs[i].equals("-_decorateWindows")) { _decorations = true; } 
       else if (_iargs[i].equals("-_doNotDecorateWindows")) { _decorations = false; } 
    }
    if (_lookAndFeel!=null) OSPRuntime.setLookAndFeel(_decorations,_lookAndFeel);
    ResourceLoader.addSearchPath("users/mmaloney/source/");
    boolean _emulate = false;
    try { if (System.getProperty("osp_ejs")!=null) { Simulation.setPathToLibrary("E:/EJS_4.3.2/bin/config/"); _emulate = true; } } catch (Exception _e) {  _emulate = false;  }
    // A missing or non-numeric "screen" property makes parseInt throw, which is swallowed, so the
    // default screen is left as is.
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception _e) { /* Ignore */  }
    if (!_emulate) Simulation.setPathToLibrary("E:/EJS_4.3.2/bin/config/");
    return true;
  }

  public static void main (String[] _iargs) {
    boolean ok = _common_initialization (_iargs);
    if (!ok) { if (OSPRuntime.isLauncherMode()) return; System.exit (-1); }
    new AP_buoyancy_virtuallab1 (_iargs);
  }

  /**
   * Builds the model inside the given frame and hands back its "drawingFrame" component for
   * embedding; returns null if initialization reports failure.
   */
  public static javax.swing.JComponent getModelPane (String[] _iargs, javax.swing.JFrame frame) {
    boolean ok = _common_initialization (_iargs);
    if (!ok) return null;
    AP_buoyancy_virtuallab1 _model = new AP_buoyancy_virtuallab1 ("drawingFrame",frame,null,null,_iargs,true);
    return (javax.swing.JComponent) _model._getView().getComponent("drawingFrame");
  }

  public AP_buoyancy_virtuallab1 () {
    this(null,null,null,null,null,false);
  }

  public AP_buoyancy_virtuallab1 (String[] _iargs) {
    this(null,null,null,null,_iargs,true);
  }

  public AP_buoyancy_virtuallab1 (String _name, java.awt.Frame _frame, java.net.URL _url, LauncherApplet _applet, String[] _iargs, boolean _strict) {
    __theArguments      = _iargs;
    __theApplet         = _applet;
    java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
    if (numberFormat instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat) numberFormat).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
    }
    // The simulation builds the view, so _view can only be read after this; the arguments are
    // processed once both exist.
    _simulation = new AP_buoyancy_virtuallab1Simulation(this,_name,_frame,_url,_strict);
    _view = (AP_buoyancy_virtuallab1View) _simulation.getView();
    _simulation.processArguments(_iargs);
   }

  public java.util.Set<String> _getClassEjsResources() { return _getEjsResources(); }

  public String _getClassEjsModel() { return _getEjsModel(); }

  public String _getClassModelDirectory() { return _getModelDirectory(); }

  public View _getView() { return _view; }

  public Simulation _getSimulation() { return _simulation; }

  public int _getPreferredStepsPerDisplay() { return 1; }

  /**
   * Restores the fixed starting values and re-enables every page, then builds a fresh ODE; its
   * constructor replaces the "Evol Page" entry in _privateOdesList, so the old integrator is
   * dropped.
   */
  public void _resetModel () {
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    y = 0.0;
    v = 0.0;
    t = 0.0;
    g = 9.81;
    area = 100.0;
    height = 10.0;
    _ODEi_evolution1 = new _ODE_evolution1();
  }
  /**
   * Runs initializeSolver on every registered ODE, which copies the current y, v and t into its
   * solver state.
   */
  public void _initializeSolvers () {
    Iterator<EJSODE> iter = _privateOdesList.values().iterator();
    while (iter.hasNext()) iter.next().initializeSolver();
  }
  /**
   * The solvers are initialized after the initialization page so they start from whatever values
   * that page leaves.
   */
  public void _initializeModel () {
    if (_isEnabled_initialization1) {
      _initialization1();
    }
    _initializeSolvers();
}
  /**
   * Only flags the ODE to reinitialize on its next step; nothing is integrated here.
   */
  public void _resetSolvers () {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  public void _stepModel () {
    if (_isEnabled_evolution1) {
      _ODEi_evolution1.step();
    }
  }

  public void _updateModel () {
    if (_isEnabled_constraints1) {
      _constraints1();
    }
}
  public void _freeMemory () {
_ODEi_evolution1 = null;
    System.gc();
  }
  // ----------------------------------------------------------
  // For the ODEs
  // ----------------------------------------------------------
  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();
  /**
   * Looks the ODE up by page name ("Evol Page" here) and gives null when absent.
   */
  public EJSODE _getODE (String name) {
    try {
       return _privateOdesList.get(name);
    } catch (Exception exc) { return null; }
  }
  /**
   * A missing name makes get return null, and the resulting exception is caught, so the result is
   * null.
   */
  public ODEInterpolatorEventSolver _getEventSolver (String name) {
    try {
       return _privateOdesList.get(name).getEventSolver();
    } catch (Exception exc) { return null; }
  }
  /**
   * Replacing the solver class rebuilds the solver and forces a full initialize on the next step;
   * an unknown name only prints a message.
   */
  public void _setSolverClass (String name, Class<?> solverClass) {
    try { 
      _privateOdesList.get(name).setSolverClass(solverClass);
    } catch (Exception exc) {
      System.err.println("There is no ODE with this name "+name);
    }
  }

  // -------------------------------------------
  // External applications
  // -------------------------------------------
  public String _externalInitCommand (String extName) { return null; }
  public void _externalSetValues (boolean preset, ExternalApp externalApp) {}
  public void _externalGetValues (boolean preset, ExternalApp externalApp) {}
  /**
   * Used by _resetSolvers to reset external initial conditions.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  // ----------------------------------------------------------
  // Variables
  // ----------------------------------------------------------
  public double y = 0.0;
  public double v = 0.0;
  /**
   * N, Fb, weight and accel are outputs recomputed by _constraints1 on every update; the densities
   * are relative to water, which is 1.0.
   */
  public double N;
  public double rho_block;
  public double rho_liquid;
  public double drop_height;
  public double t = 0.0;
  public double accel;
  public double Fb;
  /**
   * The initData strings hold the selected option text; the options strings list the choices,
   * separated by semicolons.
   */
  public String initData_liquid = "";
  public String initData_block = "";
  public String liquid_options = "";
  public String block_options = "";
  public double g = 9.81;
  public double area = 100.0;
  public double height = 10.0;
  public double weight;
  /**
   * Visibility flags for the view, set by _initialization1 and _constraints1.
   */
  public boolean showN;
  public boolean showtitan;
  public boolean showaluminum;
  public boolean showbalsa;
  public boolean showfoam;
  public boolean showice;
  public boolean showwood;
  public boolean showcornsyrup;
  public boolean showalcohol;
  public boolean showFBD;
  public boolean showvalues;

  /**
   * Each name is tested separately; disabling or enabling the evolution page also forces the
   * solver to reinitialize, and an unknown name only prints a warning.
   */
  public void _setPageEnabled(String name, boolean enabled) {
    boolean found = false;
    if ("density_options".equals(name)) {
       found = true;
       _isEnabled_initialization1 = enabled;
    }
    if ("Evol Page".equals(name)) {
       found = true;
       _isEnabled_evolution1 = enabled;
       _resetSolvers();
    }
    if ("FixRel Page".equals(name)) {
       found = true;
       _isEnabled_constraints1 = enabled;
    }
    
    if (!found)
       System.out.println("_setPageEnabled() warning. Page not found: "+name);
  }

  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;
  /**
   * Recreated by every _resetModel, and null after _freeMemory.
   */
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Selections are matched by prefix, so "corn syrup" gives rho_liquid 1.38 and "aluminum" gives
   * rho_block 2.7; a prompt entry such as "select liquid" matches nothing, so the density keeps
   * its previous value (0.0 before any choice) while every related show flag becomes false.
   */
  public void _initialization1 () {
    liquid_options = "select liquid;water;alcohol;corn syrup";
    if ((initData_liquid .startsWith ("water"))) {
      rho_liquid = 1.0;
    }  // select liquid;water;alcohol;corn syrup 
    else if ((initData_liquid .startsWith ("alcohol"))) {
      rho_liquid = 0.785;
    }  // select liquid;water;alcohol;corn syrup 
    else if ((initData_liquid .startsWith ("corn"))) {
      rho_liquid = 1.38;
    } 
    if ((initData_liquid .startsWith ("alcohol"))) {
      showalcohol = true;
    } 
    else {
      showalcohol = false;
    } 
    if ((initData_liquid .startsWith ("corn"))) {
      showcornsyrup = true;
    } 
    else {
      showcornsyrup = false;
    } 
    block_options = "select block;wood;aluminum;balsa;styrofoam;titanium;ice";
    if ((initData_block .startsWith ("wood"))) {
      rho_block = 0.7;
    }  // select block;wood;aluminum;balsa;styrofoam;titanium;ice 
    else if ((initData_block .startsWith ("alumin"))) {
      rho_block = 2.7;
    }  // select block;wood;aluminum;balsa;styrofoam;titanium;ice 
    else if ((initData_block .startsWith ("balsa"))) {
      rho_block = 0.12;
    }  // select block;wood;aluminum;balsa;styrofoam;titanium;ice 
    else if ((initData_block .startsWith ("styro"))) {
      rho_block = 0.08;
    }  // select block;wood;aluminum;balsa;styrofoam;titanium;ice 
    else if ((initData_block .startsWith ("titan"))) {
      rho_block = 4.95;
    }  // select block;wood;aluminum;balsa;styrofoam;titanium;ice 
    else if ((initData_block .startsWith ("ice"))) {
      rho_block = 0.92;
    } 
    if ((initData_block .startsWith ("wood"))) {
      showwood = true;
    } 
    else {
      showwood = false;
    } 
    if ((initData_block .startsWith ("alumin"))) {
      showaluminum = true;
    } 
    else {
      showaluminum = false;
    } 
    if ((initData_block .startsWith ("balsa"))) {
      showbalsa = true;
    } 
    else {
      showbalsa = false;
    } 
    if ((initData_block .startsWith ("styro"))) {
      showfoam = true;
    } 
    else {
      showfoam = false;
    } 
    if ((initData_block .startsWith ("titan"))) {
      showtitan = true;
    } 
    else {
      showtitan = false;
    } 
    if ((initData_block .startsWith ("ice"))) {
      showice = true;
    } 
    else {
      showice = false;
    } 
  }

  /**
   * State layout is [y, v, t]; the solver defaults to CashKarp45, and the constructor registers
   * this ODE under "Evol Page" so that _getODE and _setSolverClass can find it.
   */
  private class _ODE_evolution1 implements EJSODE {
    private ODESolverInterpolator __solver   = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustReinitialize = true;
    _ODE_evolution1 () { 
       __solverClass = CashKarp45.class; 
      __instantiateSolver();
      _privateOdesList.put("Evol Page",this);
    } 
    public ODEInterpolatorEventSolver getEventSolver () { return __eventSolver; }
    public void setSolverClass (Class<?> solverClass) {
      __solverClass = solverClass;
      __instantiateSolver();
    }
    /**
     * The solver is built by reflection through its constructor that takes an ODE; if that fails
     * the stack trace is printed and the event solver wraps whatever __solver then holds.
     */
    private void __instantiateSolver () {
      __state = new double[3];
      __pushState();
      try {
        __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(ODE.class).newInstance(this);
      } catch (Exception exc) { exc.printStackTrace(); }
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
      __mustInitialize = true;
    }
    public void setEnabled (boolean enabled) { __isEnabled = enabled; }
    public double getIndependentVariableValue () {
       return __eventSolver.getIndependentVariableValue();
    }
    public double getInternalStepSize () {
       return __eventSolver.getSolver().getInternalStepSize();
    }
    /**
     * Sets a 0.01 step, 10000 internal steps and 1e-5 tolerances; __mustReinitialize is raised so
     * the first step also reinitializes.
     */
    public void initializeSolver () {
      __pushState();
      __eventSolver.initialize(0.01);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(1.0E-5,1.0E-5);
      __mustReinitialize = true;
      __mustInitialize = false;
    }
    /**
     * Any difference between the stored state and the model fields marks the solver for
     * reinitialization, so every snap of y or v by _constraints1 restarts the integrator on the
     * next step.
     */
    private void __pushState () {
      int i = 0;
      if (__state[i]!=y) { __mustReinitialize = true; } __state[i++] = y;
      if (__state[i]!=v) { __mustReinitialize = true; } __state[i++] = v;
      if (__state[i]!=t) { __mustReinitialize = true; } __state[i++] = t;
    }
    public void resetSolver () { __mustReinitialize = true; }
    /**
     * Choosing Yes (option 0) suppresses all later error dialogs, Cancel (option 2) pauses the
     * simulation, and No carries on with the failed step's result.
     */
    private void __errorAction () {
       if (__ignoreErrors) return;
       System.err.println(__eventSolver.getErrorMessage());
       int option = JOptionPane.showConfirmDialog(
           _view.getComponent(_simulation.getMainWindow()),
           Simulation.getEjsString("ODEError.Continue"), 
           Simulation.getEjsString("Error"),
           JOptionPane.YES_NO_CANCEL_OPTION);
       if (option==0) {
          __ignoreErrors = true;
       } else if (option==2) {
          _pause();
       }
    }
    public double step () {
       return __privateStep(false);
    }
    public double solverStep () {
       return __privateStep(true);
    }
    /**
     * A disabled ODE returns 0 without moving; otherwise the solver advances the array returned by
     * getState in place, and its values are then copied back into y, v and t.
     */
    private double __privateStep (boolean maxStep) {
      if (!__isEnabled) return 0;

      if (__mustInitialize) {
        initializeSolver();
      }

      // Initialize the parameters for the solver
      __eventSolver.setStepSize(0.01);
      __eventSolver.setInternalStepSize(0.01);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(1.0E-5,1.0E-5);
      
      // Copy the current state of the ODE into the solver
      __pushState();

      // Reinitialize the solver if necessary
      if (__mustReinitialize) {
          __eventSolver.reinitialize();
          __mustReinitialize = false;
      }
    
      // Do the step
      double actualStep = (maxStep) ? __eventSolver.maxStep() : __eventSolver.step();
      
      // Copy the solver state back to the model variables
      int i = 0;
      y = __state[i++];
      v = __state[i++];
      t = __state[i++];
      
      // A NaN step size is how the event solver signals failure, since its exceptions are turned
      // off.
      if (Double.isNaN(actualStep)) __errorAction();
      return actualStep;
    }
    public double[] getState () { return __state; }
    /**
     * accel is read from the field and not computed from the state, so within one step the
     * acceleration stays constant at the value _constraints1 last set.
     */
    public void getRate (double[] __state, double[] __rate) {
      __rate[__rate.length-1] = 0.0;
      int i = 0;
    // y'(t) = v
      __rate[i++] = __state[1];
    //  v'(t) = accel
      __rate[i++] = accel;
    // t'(t) = 1
      __rate[i++] = 1.0;
    }
  }

  /**
   * Order matters: clamp y, pick accel from that y, snap v and y, and only then compute Fb, N and
   * weight from the final y. -14 is the tank floor; below -height the block is fully under.
   * The floor holds only a block denser than the liquid; a lighter one rises from it.
   */
  public void _constraints1 () {
    // The free-body diagram is hidden again on every update.
    showFBD = false;
    if ((y <-14)) {
      y = -14;
    }  // do not sink through the bottom of the tank. 
    if ((y == -14)&&(rho_block > rho_liquid)) {
      accel = 0;
    }  // unless the block is on the bottom, have accel depend on rho_liquid, rho_block,and gravity, not on depth of block. 
    else if ((y <-height)) {
      // Fully submerged, the height factors cancel and accel is (rho_liquid/rho_block - 1)*g:
      // aluminum in water gives (1/2.7 - 1)*9.81 ≈ -6.18, and ice in water gives about +0.85, so
      // it rises.
      accel = (((((rho_liquid /rho_block ) /height)*height) -1)*g);
    } 
    else if ((t <0.1)) {
      // When the block is partly submerged, accel is zero at y = -height*rho_block/rho_liquid.
      // Wood in water at y = -7 gives (1/0.7/10*7 - 1)*g = 0.
      accel = (((((rho_liquid /rho_block ) /height)*-y ) -1)*g);
    }  // don't reset the block to 'y' unless it block is starting to re-float. 
    else if ((accel <0)) {
      // After the start, a partly submerged block keeps a depth-based accel only while that accel
      // is still negative; any positive value is cleared to zero, and zero then persists.
      accel = (((((rho_liquid /rho_block ) /height)*-y ) -1)*g);
    }  // don't let the block accelerate unless it is starting to re-float. 
    else if ((accel >0)) {
      accel = 0;
    }
    if (( (accel == 0)&&(t >0.1) )) {
      v = 0;
    }  // if the block is on the bottom, or if it is floating still. 
    if (( (accel == 0)&&(t >0.1)&&(y >-height) )) {
      // Puts the block at its floating depth, so ice in corn syrup sits at -(10*0.92/1.38) ≈
      // -6.67.
      y = -((height*rho_block )/rho_liquid );
    }  // make sure the block remains at the proper 'starting' depth. do not let it rebound. 
    // Fb grows with submerged depth, capped at height. Water with area 100 gives
    // 1.0*100*10*9.81/1000 = 9.81 when fully under.
    if ((y <-height)) {
      Fb = ((rho_liquid*area)*height)*g/1000;
    }
    else {
      // Partly under, Fb grows with depth: wood at y = -7 in water gives 1.0*100*7*9.81/1000 ≈
      // 6.87, equal to its weight of 0.7*100*10*9.81/1000, so it balances.
      Fb = ((-rho_liquid*area)*y)*g/1000;
    }
    if ((y == -14)&&(rho_block > rho_liquid)) {
      // On the floor, N is the weight left over after buoyancy: aluminum in water gives 26.49 -
      // 9.81 ≈ 16.68.
      N = rho_block*area*height*g/1000 - Fb;
    }
    else {
      N = 0;
    }
     
    weight = rho_block*area*height*g/1000;
    if ((y == -14)&&(rho_block > rho_liquid)) {
      showN = true;
    } 
    else {
      showN = false;
    } 
    
    
  }

  /**
   * The force arrows use the same 1/4 scale, with mg drawn downward, so their lengths can be
   * compared; N uses 1/6.
   */
  public double _method_for_mg_sizeY () {
    return -weight/4;
  }

  public double _method_for_Fb_sizeY () {
    return Fb/4;
  }

  /**
   * The labels sit at fixed offsets plus the arrow length, so they follow the arrow tips.
   */
  public double _method_for_mg_label_y () {
    return 7-weight/4;
  }

  public double _method_for_Fb_label_y () {
    return 9+Fb/4;
  }

  /**
   * The depth label is placed halfway between the surface and the block.
   */
  public double _method_for_depth_label_y () {
    return y/2;
  }

  public String _method_for_N_label_text () {
    return "N = "+_format(N,"0.0");
  }

  public double _method_for_N_sizeY () {
    return N/6;
  }

  public void _method_for_playPauseButton_actionOn () {
    _play();
  }

  public void _method_for_playPauseButton_actionOff () {
    _pause();
  }

  public void _method_for_resetButton_action () {
    _reset();
  }

  /**
   * Depth is shown as a positive number, the negative of y.
   */
  public double _method_for_depth_value_variable () {
    return -y;
  }

  /**
   * A new liquid or block choice calls _initialize so the selection strings are mapped to
   * densities again.
   */
  public void _method_for_Liquid_action () {
    _initialize();
  }

  public void _method_for_blocks_action () {
    _initialize();
  }

}
