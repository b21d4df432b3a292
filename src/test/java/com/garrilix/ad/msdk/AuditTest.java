/*
 * Covers rules of the shared screen base and the ad helpers: result delivery through
 * BaseReplaceFragmentActivity, reward videos that cannot load, feed ad close handling, and the
 * quiz's sign-in guide. Tests start screens from the intents Robolectric records and pass results
 * back by hand through the shadow APIs. Tests that change global state, such as the app config,
 * EventBus subscriptions or the stub server's base URL, restore it in a finally block.
 */
package com.garrilix.ad.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.ad.msdk.helper.ADHelper;
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity;
import com.garrilix.common.app.AppExitHelper;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.RewardVideoParam;
import com.garrilix.common.event.ContinueEvent;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.R;
import com.zzxy.httplibrary.ReportManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import unnamed.AbstractAdListener;
import unnamed.AppConfigLoader;
import unnamed.NativeFeedBean;
import unnamed.SpUtils;
import unnamed.UidManager;

/** Rules of the shared core, screen bases and ads that no other test holds. */
@RunWith(RobolectricTestRunner.class)
public class AuditTest {

  /** Collects the reward events the screens wait for. */
  public static class Events {
    /**
     * Collects every ContinueEvent posted while registered, in posting order.
     */
    final List<ContinueEvent> continued = new ArrayList<>();

    @Subscribe
    public void onContinue(ContinueEvent event) {
      continued.add(event);
    }
  }

  /** A hosted page that answers its caller: a tap sets the result and closes the screen. */
  public static class PickFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
      // A bare TextView as the whole page; its root view is the tap target.
      TextView pick = new TextView(inflater.getContext());
      pick.setOnClickListener(v -> {
        // The result is set before finish so that it is recorded as this screen's result.
        requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("picked", "gold"));
        requireActivity().finish();
      });
      return pick;
    }
  }

  private Activity activity;

  @Before
  public void setUp() {
    // A tap time an earlier test left would read as a repeat tap.
    com.garrilix.common.utils.ClickUtils.reset();
    // AppExitHelper tracks the open activities, as in the app, so the ad helpers find the current
    // screen.
    RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppExitHelper.getInstance());
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static RewardVideoParam rewardParam() {
    RewardVideoParam param = new RewardVideoParam();
    param.setType(5000);
    param.setPosition(1015);
    param.setTaskId("t9");
    return param;
  }

  /**
   * The fragment's tap sets the result and finishes; the caller's launcher must receive exactly
   * that result once.
   */
  @Test
  public void aPageLaunchedForAResultHandsItBackToTheLauncherOfItsCaller() {
    // As RedHomeFragment opens the rain: its launcher is registered before the caller starts.
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).create();
    AppCompatActivity caller = controller.get();
    List<ActivityResult> results = new ArrayList<>();
    ActivityResultLauncher<Intent> launcher =
        caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), results::add);
    // Started and resumed after registering, so the launcher is live when the screen launches.
    controller.start().resume();

    BaseReplaceFragmentActivity.launchForResult(new PickFragment(), caller, launcher);

    // Robolectric records the launch rather than running it, so the screen is built from the
    // recorded intent.
    ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
    assertNotNull("the screen was not started for a result", started);
    BaseReplaceFragmentActivity screen =
        Robolectric.buildActivity(BaseReplaceFragmentActivity.class, started.intent).setup().get();
    // The hosted page is the first fragment, and its root is the PickFragment tap target.
    screen.getSupportFragmentManager().getFragments().get(0).requireView().performClick();
    assertTrue(screen.isFinishing());
    // Hands the finished screen's code and data back to the caller, which routes them to the
    // registered launcher.
    shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(),
        shadowOf(screen).getResultIntent());

    assertEquals(1, results.size());
    assertEquals(Activity.RESULT_OK, results.get(0).getResultCode());
    assertEquals("gold", results.get(0).getData().getStringExtra("picked"));
  }

  @Test
  public void aRewardVideoWhoseAdCannotLoadGrantsNothing() {
    Events events = new Events();
    EventBus.getDefault().register(events);
    // Shared config is changed in place, so the original values are kept to restore in finally.
    AppConfigBean config = AppConfigLoader.appConfig;
    boolean testAd = config.isUseTestAd();
    int adSwitch = config.getRewardGoldAdSwitch();
    // Test ads have no slot ids, and the ad SDK refuses to load an ad without one.
    config.setUseTestAd(true);
    // The reward-gold ad switch is set to 0 for the test and put back in finally.
    config.setRewardGoldAdSwitch(0);
    try {
      // The shared presenter may hold an ad preloaded before (by another test): this uses it up.
      ADHelper.showRewardVideoAd(activity, rewardParam(), null, null);
      idle();
      // Events from the first call, which may have used a preloaded ad, are cleared so only the
      // second call counts.
      events.continued.clear();

      ADHelper.showRewardVideoAd(activity, rewardParam(), null, null);
      idle();

      // With no ad to load, no ContinueEvent may be posted.
      assertTrue("a reward was granted without an ad", events.continued.isEmpty());
    } finally {
      config.setUseTestAd(testAd);
      config.setRewardGoldAdSwitch(adSwitch);
      EventBus.getDefault().unregister(events);
    }
  }

  @Test
  public void aFeedAdShowsInItsLayoutAndItsCloseComesBackToTheCaller() {
    // As ChatADLeftViewBinder shows one in a chat row and removes the row when it closes.
    FrameLayout layout = new FrameLayout(activity);
    List<String> heard = new ArrayList<>();
    // The feed ad is placed into this layout, and its show and close callbacks are recorded in
    // order.
    ADHelper.INSTANCE.showFeedAdNativeSingle(activity, layout,
        new NativeFeedBean(false, "同城红包群消息", "", false), new AbstractAdListener() {
          @Override
          public void onAdShow() {
            heard.add("show");
          }

          @Override
          public void onAdClose() {
            heard.add("close");
          }
        });
    idle();

    assertEquals(List.of("show"), heard);
    assertEquals(View.VISIBLE, layout.getVisibility());
    ArrayList<View> closeMarks = new ArrayList<>();
    // The close control is found by its content description, not by its text.
    layout.findViewsWithText(closeMarks, "dislike", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    assertEquals(1, closeMarks.size());

    closeMarks.get(0).performClick();

    assertEquals(List.of("show", "close"), heard);
    // Closing empties the layout, leaving the caller's row with nothing to show.
    assertEquals(0, layout.getChildCount());
  }

  /** The first view under {@code view} showing {@code text}, or null. */
  private static View findText(View view, String text) {
    ArrayList<View> found = new ArrayList<>();
    // FIND_VIEWS_WITH_TEXT matches on shown text; the first match in traversal order is returned.
    view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    return found.isEmpty() ? null : found.get(0);
  }

  @Test
  public void theQuizWithoutEnergyPointsAtTodaysSignInWithAGuideThatATapCloses() throws Exception {
    // This test runs its own stub server and clears the base URL override in finally.
    StubServer server = new StubServer().start(0);
    ReportManager.setBaseUrlOverride(server.url());
    try {
      UidManager.getInstance().saveUid("guide-1");
      // No lives left, so the quiz points the user at the sign-in.
      server.user("guide-1").lives = 0;
      AnswerQYActivity quiz = Robolectric.buildActivity(AnswerQYActivity.class,
          new Intent(RuntimeEnvironment.getApplication(), AnswerQYActivity.class)).setup().get();
      RecyclerView keys = quiz.findViewById(R.id.key_rv);
      View decor = quiz.getWindow().getDecorView();
      // A 20-second wall-clock limit on waiting for both the answer keys and the guide hint.
      long end = System.currentTimeMillis() + 20_000;
      while ((keys.getAdapter().getItemCount() == 0 || findText(decor, "签到领取能量") == null)
          && System.currentTimeMillis() < end) {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      }

      View hint = findText(decor, "签到领取能量");
      assertNotNull("no guide over the sign-in", hint);
      assertEquals(View.VISIBLE, quiz.findViewById(R.id.answer_sign_iv).getVisibility());
      // The flag saved under this key records that the guide has been shown.
      assertTrue(SpUtils.getBoolean("KEY_AL_PAGE_GUIDE_1", false));

      // The hint's parent receives the touches, so a tap on it stands for a tap on the guide.
      View mask = (View) hint.getParent();
      long now = android.os.SystemClock.uptimeMillis();
      // A raw down and up 50 ms apart at (1, 1) is delivered like a finger tap, not a click call.
      mask.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0));
      mask.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0));
      shadowOf(Looper.getMainLooper()).idle();

      assertNull("the guide stayed after a tap", findText(decor, "签到领取能量"));
    } finally {
      ReportManager.setBaseUrlOverride(null);
      server.stop();
    }
  }
}
