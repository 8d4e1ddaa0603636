// Stand-in for the simulation library's Simulation: joins a model and its view, and runs the
// play loop on the Swing event thread.
package org.colos.ejs.library;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

public abstract class Simulation {
  private static final Map<String, String> STRINGS = Map.of(
      "Error", "Error",
      "ODEError.Continue", "The ODE solver could not take a step.\n"
          + "Yes: ignore such errors from now on. No: go on this time. Cancel: pause.");
  private static String pathToLibrary;

  protected VideoUtil videoUtil;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay, stepping;
  private int fps = 10, stepsPerDisplay = 1;
  private Timer timer;
  private LocaleItem localeItem;

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  /** Sets the texts, images and formats of the view elements; the subclass does the setting. */
  protected void setViewLocale() {}

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  /** The library's text for a key, or the key itself. */
  public static String getEjsString(String key) { return STRINGS.getOrDefault(key, key); }

  /** Runs the task on the Swing event thread and waits for it. */
  public static void onEDT(Runnable task) {
    if (SwingUtilities.isEventDispatchThread()) { task.run(); return; }
    try {
      SwingUtilities.invokeAndWait(task);
    } catch (InvocationTargetException exc) {
      throw new IllegalStateException(exc.getCause());
    } catch (InterruptedException exc) {
      Thread.currentThread().interrupt();
    }
  }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int fps) {
    this.fps = fps;
    if (timer != null) timer.setDelay(1000 / fps);
  }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  /** Whether a reset ends by playing. */
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** The simulation takes no arguments of its own: the model reads the options it has. */
  public void processArguments(String[] args) {}

  /** Connects to no Emersion service: the stand-in has none. */
  public void initEmersion() {}

  public LocaleItem getLocaleItem() {
    return localeItem != null ? localeItem : LocaleItem.getDefaultItem();
  }

  /** Takes the locale and sets the view's texts for it, then updates the view if asked. */
  public void setLocaleItem(LocaleItem item, boolean updateView) {
    localeItem = item;
    onEDT(() -> {
      setViewLocale();
      if (updateView) update();
    });
  }

  public boolean isPlaying() { return timer != null && timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  public void play() {
    if (timer == null) timer = new Timer(1000 / fps, e -> step());
    timer.start();
  }

  public void pause() {
    if (timer != null) timer.stop();
  }

  /** One frame: the model's steps, its update, then a view update. A frame asked for while one
   *  runs (as when an error dialog waits) is skipped. */
  public void step() {
    onEDT(() -> {
      if (stepping) return;
      stepping = true;
      try {
        for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
        model._updateModel();
        update();
      } finally {
        stepping = false;
      }
    });
  }

  public void update() { view.update(); }

  public void initialize() {
    onEDT(() -> {
      model._initializeModel();
      model._updateModel();
      update();
    });
  }

  public void reset() {
    onEDT(() -> {
      pause();
      model._resetModel();
      model._initializeModel();
      model._updateModel();
      view.reset();
      update();
      if (autoplay) play();
    });
  }
}
