/*
 * Drives the real MainActivity against a StubServer and checks that tapping each reward slot of
 * the walk home header changes the stub user's state. setUp seeds the user, points ReportManager
 * at the server, starts the activity, waits for the resumed NewHomeStepFragment, then forces a
 * server refresh and waits for the header slot to show. Each test then taps a slot and uses
 * awaitMain to pump the paused main looper until the server-side gold or withdrawal list matches.
 * tearDown destroys the activity before it clears the override and stops the server.
 */
package com.garrilix.walk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.NewLmkHongbaoDialogFragment;
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment;
import com.garrilix.walk.dialogk.KNewTxSuccessDialog;
import com.garrilix.walk.home.fragment.NewHomeStepFragment;
import com.weldeza.home.health.activity.MainActivity;
import com.zzxy.httplibrary.ReportManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.UserState;
import unnamed.UidManager;

/** The walk home header's reward slots (YunDongEvent), tapped on MainActivity's walk page against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class WalkHomeRewardTest {

  /**
   * The stub backend: the tests assert on the state of its users, not on the app's screens.
   */
  private StubServer server;
  /**
   * The stub's record for "walker-yd". Some tests change it before tapping, and all read gold or
   * withdrawals from it after the app's requests arrive.
   */
  private UserState user;
  private MainActivity main;
  /**
   * Kept so that tearDown can drive the activity through pause, stop and destroy.
   */
  private ActivityController<MainActivity> controller;
  /**
   * Set as a side effect of the first awaitMain in setUp, so it is non-null in every test.
   */
  private NewHomeStepFragment home;

  @Before
  public void setUp() throws Exception {
    // Frames run only as the clock advances: the home's endless animations would keep the looper busy.
    ShadowChoreographer.setPaused(true);
    // Clears remembered tap times, so the first tap in a test is not dropped as a repeat of one
    // from an earlier test.
    ClickUtils.reset();
    // Port 0 lets the server pick a free port, and url() then gives the base that the app must
    // call.
    server = new StubServer().start(0);
    ReportManager.setBaseUrlOverride(server.url());
    // Saved before the activity starts, so its first requests already name the user the stub
    // holds.
    UidManager.getInstance().saveUid("walker-yd");
    user = server.user("walker-yd");
    // Not a new user: the new-user red packet is taken, so its guide does not cover the header.
    user.tasksRewarded.add("new_user_red");
    // A start that has had its one pay-to-draw popup, whose grid would be the next screen.
    unnamed.SpUtils.putBoolean("is_start_app_show_nine_lottery", true);
    // setup() runs create, start, resume and visible. The assignment inside the expression keeps
    // the controller for tearDown.
    main = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
    // The lambda stores walkHome's result in home, so polling ends exactly when home is set.
    awaitMain(() -> (home = walkHome()) != null);
    // A pull to refresh: the header and its slots come from the server.
    home.loadPageData(2);
    // Waiting for isShown, not only for the view to exist, means the slot is attached and visible
    // before a test taps it.
    awaitMain(() -> home.requireView().findViewById(R.id.task_lay_left_top) != null
        && home.requireView().findViewById(R.id.task_lay_left_top).isShown());
  }

  @After
  public void tearDown() {
    // The fragment leaves the (process-wide) EventBus only when its view goes.
    controller.pause().stop().destroy();
    // Clears the process-wide base URL, so later code does not call this stopped server.
    ReportManager.setBaseUrlOverride(null);
    server.stop();
    // Restores normal frame scheduling for other test classes that run in the same process.
    ShadowChoreographer.setPaused(false);
  }

  /**
   * Returns the walk page fragment only once it is resumed and has a view. Otherwise it returns
   * null, so awaitMain keeps polling.
   */
  private NewHomeStepFragment walkHome() {
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof NewHomeStepFragment && f.isResumed() && f.getView() != null) return (NewHomeStepFragment) f;
    }
    return null;
  }

  /**
   * Each round sleeps 20 ms of wall time so that server replies from other threads can arrive,
   * then advances the paused looper 50 ms to run posted and delayed work. It gives up after 30 s.
   */
  private static void awaitMain(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 30_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    // Rechecks the condition after the loop, so a timeout fails with the message instead of
    // passing silently.
    assertTrue("the home did not get there", done.getAsBoolean());
  }

  @Test
  public void theHeadersLuckSlotPaysTheCollapseGoldOnTheServer() throws Exception {
    // Cleared right before the tap, so only this tap's time counts.
    ClickUtils.reset();
    // The bottom-left slot pays straight from the server, with no dialog step.
    home.requireView().findViewById(R.id.task_lay_left_bottom).performClick();

    // Checked as an absolute 30, not as a rise over a starting balance like the other slot tests.
    awaitMain(() -> user.gold == 30);
  }

  /**
   * Searches the home fragment's child fragments, where its dialogs are added. A dialog counts
   * only once its view exists, so its buttons can be clicked.
   */
  private Fragment shown(Class<?> type) {
    for (Fragment f : home.getChildFragmentManager().getFragments()) {
      if (type.isInstance(f) && f.getView() != null) return f;
    }
    return null;
  }

  /** Gold slot: no video flag, so its dialog opens; its button plays the video, whose reward pays sport gold. */
  @Test
  public void theHeadersGoldSlotPaysSportGoldAfterItsDialogsVideo() throws Exception {
    ClickUtils.reset();
    home.requireView().findViewById(R.id.task_lay_left_top).performClick();
    awaitMain(() -> shown(NewYunDongRedDialogFragment.class) != null);
    // Read after the dialog shows, so only the video's reward counts toward the +50. For example,
    // 30 before must become 80.
    long before = user.gold;

    shown(NewYunDongRedDialogFragment.class).requireView().findViewById(R.id.btnIv).performClick();
    awaitMain(() -> user.gold == before + 50);
  }

  /**
   * Zero-threshold slot: its dialog's video (23000) withdraws the balance to the bound WeChat on the
   * server, and the success dialog shows.
   */
  @Test
  public void theHeadersZeroThresholdSlotWithdrawsAfterItsDialogsVideo() throws Exception {
    // A bound WeChat id and 5000 gold let the server accept the withdrawal that is asserted below
    // as "0.5".
    user.wechatOpenId = "wx-yd";
    user.gold = 5000;
    ClickUtils.reset();
    home.requireView().findViewById(R.id.task_lay_right_top).performClick();
    awaitMain(() -> shown(NewLmkHongbaoDialogFragment.class) != null);

    shown(NewLmkHongbaoDialogFragment.class).requireView().findViewById(R.id.btnLay).performClick();
    // The success dialog is added as a view on the decor, not as a fragment, so the wait checks
    // the decor's last child.
    ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
    // Both must hold: the server recorded exactly one withdrawal, and the success dialog is the
    // topmost view.
    awaitMain(() -> user.withdrawals.size() == 1 && decor.getChildAt(decor.getChildCount() - 1) instanceof KNewTxSuccessDialog);
    assertEquals("0.5", user.withdrawals.get(0).get("money"));
    assertEquals("wx", user.withdrawals.get(0).get("pay_type"));
  }

  /** The step card's exchange posted with the video flag is paid at once, without a dialog. */
  @Test
  public void theStepExchangeWithTheVideoFlagPaysAtOnce() throws Exception {
    // Read before posting, because this path must raise gold by exactly 50.
    long before = user.gold;
    // Posted on the default bus that the fragment subscribes to while its view exists. The true
    // flag and POSITION_STEP select the paid-at-once step card path.
    EventBus.getDefault().post(new YunDongEvent("", true, YunDongEvent.POSITION_STEP));
    awaitMain(() -> user.gold == before + 50);
    // Confirms that the path paid without opening the red dialog.
    assertNull(shown(NewYunDongRedDialogFragment.class));
  }
}
