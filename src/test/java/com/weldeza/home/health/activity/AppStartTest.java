package com.weldeza.home.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zzxy.httplibrary.ReportManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import stubserver.StubServer;

/**
 * The start, as README's start command runs it: the manifest's launcher under Robolectric with the
 * replacement server on this machine, following each screen to the next one. What each reached
 * screen shows (its visible texts) is written to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  private StubServer server;
  private int screens;

  @Before
  public void startServer() throws Exception {
    server = new StubServer().start(0);
    ReportManager.setBaseUrlOverride(server.url());
  }

  @After
  public void stopServer() {
    ReportManager.setBaseUrlOverride(null);
    server.stop();
  }

  /** Starts the activity that the manifest names as the launcher. */
  private Activity launch(String run) throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
    assertEquals(1, found.size());
    main.setClassName(app, found.get(0).activityInfo.name);
    return open(run, main);
  }

  /** Opens the screen the intent names, the way the system would, and records what it shows. */
  private Activity open(String run, Intent intent) throws Exception {
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    record(run, activity);
    return activity;
  }

  /** Runs the main looper until the app starts another screen, and returns its intent. */
  private static Intent nextScreen() throws InterruptedException {
    Application app = ApplicationProvider.getApplicationContext();
    long end = System.currentTimeMillis() + 15_000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null) return next;
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }
    throw new AssertionError("no next screen was started");
  }

  private void record(String run, Activity activity) throws IOException {
    File dir = new File("target/start/" + run);
    dir.mkdirs();
    StringBuilder texts = new StringBuilder(activity.getClass().getName()).append('\n');
    collect(activity.getWindow().getDecorView(), texts);
    try (FileWriter out = new FileWriter(new File(dir, (++screens) + "-" + activity.getClass().getSimpleName() + ".txt"))) {
      out.write(texts.toString());
    }
  }

  private static void collect(View view, StringBuilder texts) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
  }

  @Test
  public void aReturningUserGoesFromTheSplashThroughTheSplashAdToTheMainShell() throws Exception {
    unnamed.UidManager.getInstance().saveUid("walker-back");
    launch("returning");
    Activity splashAd = open("returning", nextScreen());
    Activity shell = open("returning", nextScreen());

    assertTrue(shell instanceof ToolMainActivity);
    BottomNavigationView tabs = shell.findViewById(com.weldeza.home.R.id.bottomNavigation);
    assertNotNull(splashAd);
    assertTrue(tabs.getMenu().size() > 0);
  }
}
