package com.weldeza.home.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.garrilix.walk.home.activity.LoginActivity;
import com.zzxy.httplibrary.ReportManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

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
    // A fresh install has no uid: the process-wide one an earlier test saved is not this run's.
    unnamed.UidManager.getInstance().cleanUid();
    // Frames run only as the test's clock advances: the login page's endless badge animation would
    // otherwise keep the main looper busy for good.
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    // The pay-to-draw grid the first shell opens is OpenersTest's; here the screens of the start.
    unnamed.SpUtils.putBoolean("is_start_app_show_nine_lottery", true);
    // Past the onboarding guide, which a fresh install sees once (ToolGuideTest).
    unnamed.SpUtils.put("KEY_SHOW_GUIDE", false);
    ReportManager.setBaseUrlOverride(server.url());
  }

  @After
  public void stopServer() {
    ReportManager.setBaseUrlOverride(null);
    server.stop();
  }

  /** Starts the activity that the manifest names as the launcher. */
  private Activity launch(String run) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    java.util.List<android.content.pm.ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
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
  static Intent nextScreen() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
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

  /** What the launcher does first: loads the server's config. */
  private static void loadConfig() throws InterruptedException {
    boolean[] loaded = {false};
    new unnamed.AppConfigLoader(new unnamed.WechatBindCallback() {
      @Override
      public void onResult(int code, String msg) {
        loaded[0] = true;
      }
    }).loadConfig();
    long end = System.currentTimeMillis() + 15_000;
    while (!loaded[0] && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertTrue("config loaded", loaded[0]);
  }

  @Test
  public void aFreshInstallSignsInWithWeChatOnTheLoginPageAndReachesTheMainShell() throws Exception {
    launch("fresh");
    Intent toLogin = nextScreen();
    assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
    Activity login = open("fresh", toLogin);
    // The WeChat entry is shown 3 seconds after the page.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    View wechat = login.findViewById(com.garrilix.walk.R.id.scl_wechat_login);

    ((CheckBox) login.findViewById(com.garrilix.walk.R.id.rb_check_agree_protocol)).setChecked(true);
    wechat.performClick();
    Intent next = nextScreen();

    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    String openId = server.user(unnamed.UidManager.getInstance().getUid()).wechatOpenId;
    assertTrue(openId, openId != null && openId.startsWith("openid-wxcode_"));
    assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    assertTrue(login.isFinishing());
    Activity shell = open("fresh", next);
    assertTrue(shell instanceof MainActivity);
    assertNotNull(shell.findViewById(com.weldeza.home.R.id.bottomNavigation));

    // The next start knows the user: the config hands over the uid the sign-in gave.
    launch("fresh");
    assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    assertEquals(openId, server.user(unnamed.UidManager.getInstance().getUid()).wechatOpenId);
  }

  @Test
  public void aReturningUserGoesFromTheLauncherThroughTheSplashAdToTheMainShell() throws Exception {
    unnamed.UidManager.getInstance().saveUid("walker-back");
    // Signed in with WeChat before: the splash does not open the WeChat sign-in page.
    unnamed.SpUtils.put("IS_SPLASH_WECHAT_SIGN_IN", true);
    launch("returning");
    assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());

    // The config's tool switch sends the next start to the tool shell instead.
    server.toolSwitch = 1;
    launch("returning");
    Intent next = nextScreen();

    assertEquals(ToolMainActivity.class.getName(), next.getComponent().getClassName());
    Activity shell = open("returning", next);
    com.google.android.material.bottomnavigation.BottomNavigationView tabs =
        shell.findViewById(com.weldeza.home.R.id.bottomNavigation);
    assertTrue(tabs.getMenu().size() > 0);
  }

  @Test
  public void whenTheProtocolMustBeAgreedTheWeChatLoginWaitsForTheCheckbox() throws Exception {
    loadConfig();
    unnamed.SpUtils.putInt("KEY_AD_HE_GUI", 1);
    Activity login = open("protocol", new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));

    login.findViewById(com.garrilix.walk.R.id.scl_wechat_login).performClick();
    Thread.sleep(500);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    assertNull(server.user(unnamed.UidManager.getInstance().getUid()).wechatOpenId);
  }
}
