package com.weldeza.home.health.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Follows screens by touch, as a finger would: a tap lands at the control's centre on the screen and
 * goes through the window's root, so a control that is 0 px, off the screen or under another view is
 * not reached. Each step writes what the screen draws (a PNG, with native graphics) and the size and
 * place of each shown view under target/walk/.
 */
final class ScreenWalk {

  private final File dir;
  private int shots;

  ScreenWalk(String run) {
    dir = new File("target/walk/" + run);
    dir.mkdirs();
  }

  /** The windows on the screen, bottom first (activity, then dialogs and popups above it). */
  @SuppressWarnings("unchecked")
  static List<View> windows() {
    try {
      Class<?> global = Class.forName("android.view.WindowManagerGlobal");
      Object instance = global.getMethod("getInstance").invoke(null);
      Field roots = global.getDeclaredField("mViews");
      roots.setAccessible(true);
      List<View> shown = new ArrayList<>();
      for (View root : (List<View>) roots.get(instance)) {
        if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE && root.getWidth() > 0) shown.add(root);
      }
      return shown;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  static View topWindow() {
    List<View> shown = windows();
    return shown.get(shown.size() - 1);
  }

  /** The view and its shown descendants, in drawing order. */
  static List<View> shown(View view) {
    List<View> found = new ArrayList<>();
    if (!view.isShown()) return found;
    found.add(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(shown(((ViewGroup) view).getChildAt(i)));
    }
    return found;
  }

  static Rect screen() {
    android.util.DisplayMetrics metrics = org.robolectric.RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
    return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
  }

  static Rect onScreen(View view) {
    int[] at = new int[2];
    view.getLocationOnScreen(at);
    return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
  }

  /** Taps the control where the finger would: its centre on the screen, through the top window there. */
  static void tap(View control) {
    frame();
    Rect at = onScreen(control);
    String name = describe(control);
    assertTrue(name + " is 0 px", control.isShown() && at.width() > 0 && at.height() > 0);
    assertTrue(name + " is off the screen: " + at, screen().contains(at.centerX(), at.centerY()));
    boolean[] reached = {false};
    View.AccessibilityDelegate before = control.getAccessibilityDelegate();
    control.setAccessibilityDelegate(new View.AccessibilityDelegate() {
      @Override
      public void sendAccessibilityEvent(View host, int eventType) {
        if (eventType == android.view.accessibility.AccessibilityEvent.TYPE_VIEW_CLICKED) reached[0] = true;
        super.sendAccessibilityEvent(host, eventType);
      }
    });
    touch(at.centerX(), at.centerY());
    // The click runs when the lifted finger's press ends, a frame or so later.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    control.setAccessibilityDelegate(before);
    View top = topWindow();
    Rect window = onScreen(top);
    assertTrue(name + " at " + at + " is not reached by a touch; under it: "
        + under(top, at.centerX() - window.left, at.centerY() - window.top), reached[0]);
  }

  /** A finger's tap at (x, y) on the screen, given to the top window, as on a device. */
  static void touch(int x, int y) {
    View top = topWindow();
    Rect window = onScreen(top);
    long now = SystemClock.uptimeMillis();
    MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x - window.left, y - window.top, 0);
    MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x - window.left, y - window.top, 0);
    top.dispatchTouchEvent(down);
    top.dispatchTouchEvent(up);
  }

  /**
   * The layer a finger meets on the top window: the last shown view that the decor holds above the
   * activity's content (a popup or a guide's mask), or the content itself.
   */
  static View topLayer() {
    View top = topWindow();
    if (!(top instanceof ViewGroup)) return top;
    ViewGroup decor = (ViewGroup) top;
    for (int i = decor.getChildCount() - 1; i > 0; i--) {
      if (decor.getChildAt(i).getVisibility() == View.VISIBLE) return decor.getChildAt(i);
    }
    return decor;
  }

  /**
   * Each shown control (a view with a click listener) and each text of the top layer is more than
   * 0 px and on the screen.
   */
  static void assertControlsShow() {
    frame();
    List<String> faults = new ArrayList<>();
    controls(topLayer(), false, faults);
    assertTrue(String.join("\n", faults), faults.isEmpty());
  }

  private static void controls(View view, boolean scrolled, List<String> faults) {
    if (view.getVisibility() != View.VISIBLE) return;
    Rect at = onScreen(view);
    Rect screen = screen();
    // Another page of a pager, or rows a list shows once scrolled to.
    if (at.right <= 0 || at.left >= screen.right || (scrolled && !screen.contains(at.centerX(), at.centerY()))) return;
    if (view.hasOnClickListeners() || (view instanceof TextView && ((TextView) view).getText().length() > 0)) {
      if (at.width() == 0 || at.height() == 0) faults.add(describe(view) + " is 0 px");
      else if (!screen.contains(at.centerX(), at.centerY())) faults.add(describe(view) + " is off the screen: " + at);
    }
    if (view instanceof ViewGroup) {
      boolean scrolls = scrolled || view.canScrollVertically(1) || view.canScrollVertically(-1)
          || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1);
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) controls(((ViewGroup) view).getChildAt(i), scrolls, faults);
    }
  }

  /** Lets one frame run: a layout the last change asked for. */
  static void frame() {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
  }

  /** The shown views at (x, y) of the window, top first. */
  static List<String> under(View view, int x, int y) {
    List<String> found = new ArrayList<>();
    if (view.getVisibility() != View.VISIBLE) return found;
    Rect at = onScreen(view);
    Rect window = onScreen(view.getRootView());
    if (!at.contains(x + window.left, y + window.top)) return found;
    if (view instanceof ViewGroup) {
      for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) found.addAll(under(((ViewGroup) view).getChildAt(i), x, y));
    }
    found.add(describe(view) + (view.isClickable() ? "(clickable)" : ""));
    return found;
  }

  static String describe(View view) {
    String id = "";
    if (view.getId() != View.NO_ID) {
      try {
        id = "#" + view.getResources().getResourceEntryName(view.getId());
      } catch (RuntimeException e) {
        id = "#" + view.getId();
      }
    }
    return view.getClass().getSimpleName() + id;
  }

  /** Writes a picture of the screen and the size and place of each shown view. */
  void shoot(String name) throws IOException {
    frame();
    Rect screen = screen();
    Bitmap picture = Bitmap.createBitmap(screen.width(), screen.height(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(picture);
    canvas.drawColor(Color.BLACK);
    StringBuilder places = new StringBuilder();
    for (View window : windows()) {
      Rect at = onScreen(window);
      canvas.save();
      canvas.translate(at.left, at.top);
      window.draw(canvas);
      canvas.restore();
      places.append("window ").append(describe(window)).append(' ').append(at).append('\n');
      list(window, 1, places);
    }
    String file = (++shots) + "-" + name;
    try (FileOutputStream out = new FileOutputStream(new File(dir, file + ".png"))) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    try (FileWriter out = new FileWriter(new File(dir, file + ".txt"))) {
      out.write(places.toString());
    }
  }

  private static void list(View view, int depth, StringBuilder places) {
    if (view.getVisibility() != View.VISIBLE) return;
    Rect at = onScreen(view);
    StringBuilder line = new StringBuilder();
    for (int i = 0; i < depth; i++) line.append("  ");
    line.append(describe(view)).append(' ').append(at.left).append(',').append(at.top)
        .append(' ').append(at.width()).append('x').append(at.height());
    if (at.width() == 0 || at.height() == 0) line.append(" ZERO");
    else if (!Rect.intersects(at, screen())) line.append(" OFF");
    if (view.hasOnClickListeners()) line.append(" click");
    if (view instanceof TextView) line.append(" \"").append(((TextView) view).getText()).append('"');
    places.append(line).append('\n');
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) list(((ViewGroup) view).getChildAt(i), depth + 1, places);
    }
  }
}
