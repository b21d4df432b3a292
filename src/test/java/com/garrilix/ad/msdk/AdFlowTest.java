/*
 * Runs the ad entry points against the ad SDK as the app calls them, checking which callbacks and
 * EventBus events each produces. The reward-video test subscribes a collector to EventBus and
 * reads back the ContinueEvent built from the RewardVideoParam. The other tests switch ads on or
 * off through the global CommonApp flag and record which listener methods fire. tearDown turns ads
 * back on, since that flag outlives the test.
 */
package com.garrilix.ad.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.garrilix.ad.msdk.helper.ADHelper;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InnerSplashPresenter;
import com.garrilix.common.app.AppExitHelper;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.RewardVideoParam;
import com.garrilix.common.event.ContinueEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {

  /** Collects the reward events the screens wait for. */
  public static class Events {
    /**
     * Filled on the thread the event is posted on; the tests read it only after idling the looper.
     */
    final List<ContinueEvent> continued = new ArrayList<>();

    @Subscribe
    public void onContinue(ContinueEvent event) {
      continued.add(event);
    }
  }

  private Activity activity;

  @Before
  public void setUp() {
    // The app tracks its open activities this way (the splash ad draws over the current one).
    RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppExitHelper.getInstance());
    // A plain activity that has been set up serves as the screen the ads are shown over.
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  @After
  public void tearDown() {
    // The ad switch is process-wide state, so a test that turned it off must not leave it off for
    // the next one.
    CommonApp.Companion.setAdEnabled(true);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void rewardVideoShownThroughADHelperPostsTheEventOfItsCallbackType() {
    Events events = new Events();
    EventBus.getDefault().register(events);
    RewardVideoParam param = new RewardVideoParam();
    // Type, position and task id are copied into the event, so each value is checked on arrival.
    param.setType(5000);
    param.setPosition(1015);
    param.setTaskId("t7");

    ADHelper.showRewardVideoAd(activity, param, null, null);
    idle();

    // Unregistered before asserting, so a failing assert does not leave the collector subscribed.
    EventBus.getDefault().unregister(events);
    assertEquals(1, events.continued.size());
    ContinueEvent event = events.continued.get(0);
    assertEquals(5000, event.getType());
    assertEquals(1015, event.getPosition());
    assertEquals("t7", event.getTaskId());
  }

  @Test
  public void rewardIsGrantedWithoutAnAdWhenAdsAreSwitchedOff() {
    CommonApp.Companion.setAdEnabled(false);
    // -1 marks that no callback ran; 99 would mean onShow ran, which must not happen with ads off.
    AtomicInteger result = new AtomicInteger(-1);

    BestInterFullRewardAdPresenter.Companion.getInstance(activity).showRewardVideo(activity, "test",
        new BestInterFullRewardAdPresenter.RewardListener() {
          @Override
          public void onShow(int eCPM) {
            result.set(99);
          }

          @Override
          public void onError(int errorCode, String message) {
            result.set(errorCode);
          }

          @Override
          public void skip(int skipCount) {
          }
        });

    // Granted at once: nothing waits for the looper.
    assertEquals(BestInterFullRewardAdPresenter.REWARD_GRANTED, result.get());
  }

  @Test
  public void interstitialShowsAndClosesWhenAdsAreOnAndIsSkippedWhenTheConfigSwitchesThemOff() {
    List<String> seen = new ArrayList<>();

    // Each listener tags the position it receives, so the recorded list shows both order and
    // position.
    ADHelper.showInteractionAd(activity, 1004,
        p -> { seen.add("show " + p); return Unit.INSTANCE; },
        p -> { seen.add("close " + p); return Unit.INSTANCE; },
        p -> { seen.add("fail " + p); return Unit.INSTANCE; });
    idle();
    // With ads on, the interstitial shows and then closes, and fail is never called.
    assertEquals(List.of("show 1004", "close 1004"), seen);

    seen.clear();
    CommonApp.Companion.setAdEnabled(false);
    ADHelper.showInteractionAd(activity, 1004,
        p -> { seen.add("show " + p); return Unit.INSTANCE; },
        p -> { seen.add("close " + p); return Unit.INSTANCE; },
        p -> { seen.add("fail " + p); return Unit.INSTANCE; });
    idle();
    // With ads off, only the fail callback runs.
    assertEquals(List.of("fail 1004"), seen);
  }

  @Test
  public void splashAdIsShownOverTheScreenAndTheFlowContinuesWhenItCloses() {
    // Tool mode off: the splash is shown, not dropped.
    SpUtils.putInt("KEY_TO_MAIN_ACTIVITY", 0);
    AtomicInteger dismissed = new AtomicInteger();
    ViewGroup content = activity.findViewById(android.R.id.content);
    // The count is taken before the splash, so any view it adds shows up as a larger count.
    int before = content.getChildCount();

    InnerSplashPresenter presenter = InnerSplashPresenter.Companion.getInstance(activity);
    // The dismiss listener must run exactly once when the splash closes.
    presenter.setDismissListener(dismissed::incrementAndGet).showRewardVideo(activity, true);
    idle();

    assertNotNull(presenter.getAdView());
    assertTrue("the ad was laid over the screen", content.getChildCount() > before);
    assertEquals(1, dismissed.get());
  }
}
