package com.weldeza.home.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.Fragment;

import com.garrilix.FaultsTest;
import com.garrilix.common.app.AppExitHelper;
import com.garrilix.common.app.CommonApp;
import com.garrilix.walk.R;
import com.garrilix.walk.databinding.DialogRedFallResultAdBinding;
import com.garrilix.walk.dialog.ShowGoldDialogFragment;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.home.activity.LoginActivity;
import com.garrilix.walk.home.activity.WeChatSignInActivity;
import com.garrilix.walk.plays.activity.LuckyFlopActivity;
import com.garrilix.walk.plays.activity.RedEnvelopesActivity;
import com.garrilix.walk.redenveloprain.fragment.RedEnvelopRainFallingFragment;
import com.zzxy.httplibrary.ReportManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;
import stubserver.UserState;
import unnamed.AbTestUtil;
import unnamed.AppConfigLoader;
import unnamed.SpUtils;
import unnamed.UidManager;

/**
 * The start's and the reward videos' jobs on the stub server: Alipay login, the WeChat
 * sign-in page, the config's ad switch, a closed account, the gold-double and flop videos.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFaultsTest {

  private StubServer server;

  @Before
  public void setUp() throws Exception {
    com.garrilix.common.utils.ClickUtils.reset();
    ShadowChoreographer.setPaused(true);
    RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppExitHelper.getInstance());
    UidManager.getInstance().cleanUid();
    // Past the onboarding guide, which a fresh install sees once (ToolGuideTest).
    SpUtils.put("KEY_SHOW_GUIDE", false);
    server = new StubServer().start(0);
    ReportManager.setBaseUrlOverride(server.url());
  }

  @After
  public void tearDown() {
    // A new process starts with ads on; the ads-off start must not carry over.
    CommonApp.Companion.setAdEnabled(true);
    ShadowChoreographer.setPaused(false);
    ReportManager.setBaseUrlOverride(null);
    server.stop();
  }

  private static Activity open(Intent intent) throws Exception {
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /** Starts the launcher and returns the screen it goes on to. */
  private static Intent start() throws Exception {
    open(new Intent(RuntimeEnvironment.getApplication(), HomeSplashActivity.class));
    return nextScreen();
  }

  private static Intent nextScreen() throws InterruptedException {
    Intent[] next = {null};
    FaultsTest.await(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
        Duration.ofMillis(100), "no next screen was started");
    return next[0];
  }

  /** A returning user who has signed in with WeChat once. */
  private UserState returning(String uid) {
    UidManager.getInstance().saveUid(uid);
    SpUtils.put("IS_SPLASH_WECHAT_SIGN_IN", true);
    return server.user(uid);
  }

  @Test
  public void alipayLoginBindsAlipayAndGivesTheDeviceAUid() throws Exception {
    Intent toLogin = start();
    assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
    Activity login = open(toLogin);

    login.findViewById(R.id.dctv_alipay_login).performClick();

    assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    UserState user = server.user("");
    assertTrue(user.zfbBound);
    assertFalse(user.uid.isEmpty());
    start();
    assertEquals(user.uid, UidManager.getInstance().getUid());
  }

  @Test
  public void theSplashOpensTheWeChatSignInPageUntilWeChatIsSignedIn() throws Exception {
    UidManager.getInstance().saveUid("start-wx");
    Intent toSignIn = start();
    assertEquals(WeChatSignInActivity.class.getName(), toSignIn.getComponent().getClassName());
    Activity signIn = open(toSignIn);

    signIn.findViewById(R.id.llWechat).performClick();

    assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    assertTrue(server.user("start-wx").wechatOpenId != null);
    assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
  }

  /** The sign-in page's pulsing WeChat button stops pulsing when the page is gone. */
  @Test
  public void theWeChatSignInPagesPulseStopsWithThePage() throws Exception {
    UidManager.getInstance().saveUid("start-wx-pulse");
    org.robolectric.android.controller.ActivityController<WeChatSignInActivity> page =
        Robolectric.buildActivity(WeChatSignInActivity.class).setup();
    android.view.View button = page.get().findViewById(R.id.llWechat);
    // Frames are paused: each pass of the clock runs one.
    for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    assertTrue(button.getScaleX() > 1f);

    page.pause().stop().destroy();
    float scale = button.getScaleX();
    for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    assertEquals(scale, button.getScaleX(), 0f);
  }

  @Test
  public void theSplashShowsNoAdWhenTheConfigHasAdsOff() throws Exception {
    returning("start-noad").adSwitch = 1;

    assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
    assertTrue("the splash ad switched ads on", CommonApp.instance.isAdDisabled());
  }

  @Test
  public void aClosedAccountAtStartShowsItsMessageAndExits() throws Exception {
    returning("start-closed").destroyed = true;
    SecurityManager system = System.getSecurityManager();
    // The app's exit ends the process; here it ends the start instead.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(java.security.Permission perm) {
      }

      @Override
      public void checkExit(int status) {
        throw new SecurityException("exit " + status);
      }
    });
    try {
      open(new Intent(RuntimeEnvironment.getApplication(), HomeSplashActivity.class));
      FaultsTest.await(() -> "账号已注销".equals(ShadowToast.getTextOfLatestToast()), Duration.ofMillis(100), "no message");
    } catch (SecurityException exited) {
      assertEquals("exit 0", exited.getMessage());
    } finally {
      System.setSecurityManager(system);
    }
    assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  @Test
  public void theRainsGoldDialogDoublesTheGoldOnTheServer() throws Exception {
    UserState user = returning("start-rain");
    user.rainAdCount = 1;
    RedEnvelopesActivity red = Robolectric.buildActivity(RedEnvelopesActivity.class).setup().get();
    FaultsTest.await(() -> red.findViewById(R.id.red_start_iv).isEnabled(), Duration.ofMillis(20), "the rain home never loaded");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    red.findViewById(R.id.red_start_iv).performClick();
    Activity rain = open(shadowOf(red).getNextStartedActivity());
    RedEnvelopRainFallingFragment falling = (RedEnvelopRainFallingFragment) fragment(rain, RedEnvelopRainFallingFragment.class);
    FaultsTest.await(() -> falling.getMViewModel().getRedFallInfoLiveData().getValue() != null, Duration.ofMillis(20), "no rain");
    falling.getMViewModel().setTotalRedNum(3);
    View decor = rain.getWindow().getDecorView();
    FaultsTest.await(() -> resultDialog(decor) != null, Duration.ofMillis(500), "the rain never ended in its result");
    resultDialog(decor).backgroundImage.performClick();
    FaultsTest.await(() -> fragment(falling, ShowGoldDialogFragment.class) != null, Duration.ofMillis(100), "no gold dialog");
    ShowGoldDialogFragment gold = (ShowGoldDialogFragment) fragment(falling, ShowGoldDialogFragment.class);
    long caught = user.gold;
    assertTrue(caught > 0);

    gold.requireView().findViewById(R.id.doubleBtnIv).performClick();

    FaultsTest.await(() -> user.gold == 2 * caught, Duration.ofMillis(100), "the gold was not doubled: " + user.gold);
  }

  /** The rain's result dialog among the views under {@code view}. */
  private static DialogRedFallResultAdBinding resultDialog(View view) {
    if (DataBindingUtil.getBinding(view) instanceof DialogRedFallResultAdBinding) return DataBindingUtil.getBinding(view);
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      DialogRedFallResultAdBinding found = resultDialog(((ViewGroup) view).getChildAt(i));
      if (found != null) return found;
    }
    return null;
  }

  private static Fragment fragment(Object host, Class<?> type) {
    java.util.List<Fragment> all = host instanceof Activity
        ? ((androidx.fragment.app.FragmentActivity) host).getSupportFragmentManager().getFragments()
        : ((Fragment) host).getChildFragmentManager().getFragments();
    for (Fragment f : all) if (type.isInstance(f)) return f;
    return null;
  }

  @Test
  public void aFlopCardPaysAndTurns() throws Exception {
    UserState user = returning("start-flop");
    open(new Intent(RuntimeEnvironment.getApplication(), InnerSplashActivityNew.class));
    Activity flop = open(nextScreen());
    assertTrue(flop instanceof LuckyFlopActivity);
    TextView card = flop.findViewById(R.id.tv_flop_card_1);

    card.performClick();

    FaultsTest.await(() -> "已翻开".equals(card.getText().toString()), Duration.ofMillis(100), "the card stayed face down");
    assertEquals("the card's reward was not claimed", 1, user.claimedDids.size());
  }

  @Test
  public void adReportsKeepTheServersOpenScreenSwitch() throws Exception {
    returning("start-report");
    AppConfigLoader.appConfig.setApp_open_screen_switch(false);

    new unnamed.AdEcpmReporter().reportAd("slot", "激励视频", "1", "1", "10", "test", "r1");

    FaultsTest.await(AppConfigLoader.appConfig::isAppOpenScreenSwitch, Duration.ofMillis(20), "the open-screen switch went off");
  }

  @Test
  public void theConfigsAdSlotIdsAreKeptForTheAds() throws Exception {
    returning("start-ids").adIds.put("reward_id", "9001");

    start();

    assertEquals("9001", AbTestUtil.getRewardId());
  }
}
