package com.weldeza.home.health.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.home.activity.LoginActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lxj.xpopup.core.BasePopupView;
import com.zzxy.httplibrary.ReportManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The start on a phone of 360 by 740 dp, followed by touch: sign-in, each tab of both shells and the
 * popups that open over them. Each control is tapped where a finger would, and each screen's
 * controls and texts must show on the screen. Pictures and view places go to target/walk/start/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

  private StubServer server;
  private final ScreenWalk walk = new ScreenWalk("start");

  @Before
  public void startServer() throws Exception {
    server = new StubServer().start(0);
    unnamed.UidManager.getInstance().cleanUid();
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    // Past the onboarding guide (ToolGuideTest) and the pay-to-draw grid (OpenersTest).
    unnamed.SpUtils.put("KEY_SHOW_GUIDE", false);
    unnamed.SpUtils.putBoolean("is_start_app_show_nine_lottery", true);
    ReportManager.setBaseUrlOverride(server.url());
  }

  @After
  public void stopServer() {
    ReportManager.setBaseUrlOverride(null);
    server.stop();
  }

  private static void run(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private static void settle() throws InterruptedException {
    for (int i = 0; i < 10; i++) {
      Thread.sleep(30);
      run(100);
    }
  }

  /** Starts the launcher and opens the screen it goes on to. */
  private static Activity launchAndFollow() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    main.setClassName(app, HomeSplashActivity.class.getName());
    Robolectric.buildActivity(HomeSplashActivity.class, main).setup();
    return follow();
  }

  /** Runs the app until it starts another screen, and opens it the way the system would. */
  private static Activity follow() throws Exception {
    Intent next = AppStartTest.nextScreen();
    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
    Activity screen = Robolectric.buildActivity(type, next).setup().get();
    settle();
    return screen;
  }

  /**
   * Closes each popup over the screen by its close mark (or back, where it has none), once its
   * controls show. A guide's mask goes with a tap anywhere: the idiom tab, made at the start with the
   * others, puts its first-key guide over whichever tab shows.
   */
  private void closePopups(String screen) throws Exception {
    for (int i = 0; i < 5 && ScreenWalk.topLayer().getClass().getName().startsWith("com.binioter.guideview"); i++) {
      walk.shoot(screen + "-guide");
      ScreenWalk.touch(ScreenWalk.screen().centerX(), ScreenWalk.screen().centerY());
      settle();
    }
    for (int i = 0; ScreenWalk.topLayer() instanceof BasePopupView && i < 5; i++) {
      BasePopupView popup = (BasePopupView) ScreenWalk.topLayer();
      walk.shoot(screen + "-" + popup.getClass().getSimpleName());
      ScreenWalk.assertControlsShow();
      View close = closeMark(popup.getPopupImplView());
      if (close != null) ScreenWalk.tap(close);
      else ((androidx.activity.ComponentActivity) popup.getContext()).getOnBackPressedDispatcher().onBackPressed();
      settle();
      // A popup that back leaves open (and that has no close mark) goes on by its main button.
      if (ScreenWalk.topLayer() == popup) {
        ScreenWalk.tap(mainButton(popup.getPopupImplView()));
        settle();
      }
    }
  }

  /** The shown control with a word that takes the most room: a popup's main button. */
  private static View mainButton(View content) {
    View best = null;
    for (View view : ScreenWalk.shown(content)) {
      if (view instanceof android.widget.TextView && view.hasOnClickListeners() && ((android.widget.TextView) view).getText().length() > 0
          && (best == null || view.getWidth() * view.getHeight() > best.getWidth() * best.getHeight())) best = view;
    }
    return best;
  }

  /** The popup's close mark: the shown view whose binding field or id names one. */
  private static View closeMark(View content) throws IllegalAccessException {
    ViewDataBinding binding = DataBindingUtil.getBinding(content);
    if (binding != null) {
      for (Field field : binding.getClass().getFields()) {
        if (field.getName().toLowerCase().contains("close") && View.class.isAssignableFrom(field.getType())) {
          View view = (View) field.get(binding);
          if (view != null && view.isShown()) return view;
        }
      }
    }
    for (View view : ScreenWalk.shown(content)) {
      if (view.hasOnClickListeners() && ScreenWalk.describe(view).contains("close")) return view;
    }
    return null;
  }

  /** Taps each tab of the shell, closes what opens over it, and checks its page. */
  private void eachTab(Activity shell, String name) throws Exception {
    BottomNavigationView tabs = shell.findViewById(com.weldeza.home.R.id.bottomNavigation);
    for (int i = 0; i < tabs.getMenu().size(); i++) {
      ScreenWalk.tap(tabs.findViewById(i));
      settle();
      closePopups(name + i);
      walk.shoot(name + i);
      assertEquals(i, tabs.getSelectedItemId());
      ScreenWalk.assertControlsShow();
    }
  }

  @Test
  public void fromTheStartEveryTabAndPopupIsReachedByTouchOnAPhone() throws Exception {
    Activity login = launchAndFollow();
    assertEquals(LoginActivity.class, login.getClass());
    // The WeChat entry shows 3 seconds after the page.
    for (int i = 0; i < 20 && !login.findViewById(com.garrilix.walk.R.id.scl_wechat_login).isShown(); i++) run(500);
    walk.shoot("login");
    ScreenWalk.assertControlsShow();
    ScreenWalk.tap(login.findViewById(com.garrilix.walk.R.id.rb_check_agree_protocol));
    ScreenWalk.tap(login.findViewById(com.garrilix.walk.R.id.scl_wechat_login));

    Activity shell = follow();
    assertEquals(MainActivity.class, shell.getClass());
    closePopups("walk");
    eachTab(shell, "walk");

    // The config's tool switch sends the next start to the tool shell.
    server.toolSwitch = 1;
    unnamed.SpUtils.put("IS_SPLASH_WECHAT_SIGN_IN", true);
    Activity tools = launchAndFollow();
    assertEquals(ToolMainActivity.class, tools.getClass());
    closePopups("tool");
    eachTab(tools, "tool");
  }
}
