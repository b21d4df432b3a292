/*
 * Runs the walk home's guide flow end to end in MainActivity against a StubServer. Tests post the
 * guide's EventBus events, then tap the buttons that appear in the decor view and wait for the
 * next screen. openWalkHome prepares the process-wide GuideHomeHelper and loads the walk page.
 * openTheInvitationsWithdrawDialog then rebuilds the coach-mark queue and opens the invitation's
 * withdraw dialog. The Choreographer is paused for the whole test, so all waiting goes through
 * WalkHomeLoadTest.awaitMain, which advances the clock. After a dialog closes, the checks show
 * whether a coach mark appeared or gave way to the next one in the queue.
 */
package com.garrilix.walk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrilix.common.event.ShowGuideEvent;
import com.garrilix.common.event.ZfbRtaEvent;
import com.garrilix.common.utils.ArgLazy;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.MoneyWithdrawDialogFragment;
import com.garrilix.walk.guide.GuideHomeHelper;
import com.garrilix.walk.guide.GuideMainUtils;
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

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import stubserver.StubServer;
import unnamed.SpUtils;
import unnamed.UidManager;

/** The walk home's guide: its events reach the home page, which runs each step's dialog. */
@RunWith(RobolectricTestRunner.class)
public class WalkHomeGuideTest {

  private StubServer server;
  private MainActivity main;
  private View decor;

  @Before
  public void setUp() throws Exception {
    // Tap times from earlier tests are cleared so the first clicks here are not treated as double
    // taps.
    ClickUtils.reset();
    server = new StubServer().start(0);
    ReportManager.setBaseUrlOverride(server.url());
    // Frames run only as the clock advances: the home's endless animations would keep the looper busy.
    ShadowChoreographer.setPaused(true);
  }

  @After
  public void tearDown() {
    ShadowChoreographer.setPaused(false);
    ReportManager.setBaseUrlOverride(null);
    server.stop();
  }

  /**
   * This returns the walk fragment only once it is resumed and has a view, so awaitMain can wait
   * on it becoming non-null.
   */
  private NewHomeStepFragment walk() {
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof NewHomeStepFragment && f.isResumed() && f.getView() != null) return (NewHomeStepFragment) f;
    }
    return null;
  }

  /**
   * MainActivity on its walk page. The guide helper is one per process and keeps the first
   * activity it is given, so this test's activity is handed to a fresh one.
   */
  private NewHomeStepFragment openWalkHome(String uid) throws Exception {
    // The saved uid selects which of the server's users every request in this home refers to.
    UidManager.getInstance().saveUid(uid);
    // A start that has had its one pay-to-draw popup, whose grid would be the next screen.
    unnamed.SpUtils.putBoolean("is_start_app_show_nine_lottery", true);
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    // GuideHomeHelper's constructor is private. It is built here around the activity the
    // controller has created but not yet set up.
    Constructor<GuideHomeHelper> helper = GuideHomeHelper.class.getDeclaredConstructor(Activity.class);
    helper.setAccessible(true);
    Field value = ArgLazy.class.getDeclaredField("value");
    value.setAccessible(true);
    // Storing the helper in the lazy holder before setup means MainActivity's start finds this
    // test's helper instead of building one around an older activity.
    value.set(GuideHomeHelper.Companion, helper.newInstance(controller.get()));
    main = controller.setup().get();
    decor = main.getWindow().getDecorView();
    // This uses WalkHomeLoadTest's awaitMain because it advances the paused clock, so the
    // fragment's frames and delayed posts run.
    WalkHomeLoadTest.awaitMain(() -> walk() != null);
    // Reloaded as a dialog's close reloads it: the first load may show only a cached home.
    walk().loadPageData(2);
    WalkHomeLoadTest.awaitMain(() -> decor.findViewById(R.id.guide_1_position) != null);
    return walk();
  }

  private static MoneyWithdrawDialogFragment withdrawDialog(NewHomeStepFragment home) {
    for (Fragment f : home.getChildFragmentManager().getFragments()) {
      // The dialog counts only once its view is ready, so callers can read its texts straight
      // away.
      if (f instanceof MoneyWithdrawDialogFragment && ((MoneyWithdrawDialogFragment) f).isViewReady()) {
        return (MoneyWithdrawDialogFragment) f;
      }
    }
    return null;
  }

  @Test
  public void theGuidesRtaStepWithdrawsThroughTheServerAndShowsTheSuccess() throws Exception {
    // A balance of 100 fen is enough for the withdrawal that the RTA step makes.
    server.user("walker-rta").cashFen = 100;
    openWalkHome("walker-rta");
    // The event goes to the default bus, which the environment plugin rebuilt for this test, so
    // only this test's home receives it.
    EventBus.getDefault().post(new ZfbRtaEvent());
    WalkHomeLoadTest.awaitMain(() -> decor.findViewById(R.id.tv_btn) != null);
    // The clock is moved one more second so the dialog's timed steps finish before the tap.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    decor.findViewById(R.id.tv_btn).performClick();

    WalkHomeLoadTest.awaitMain(() -> decor.findViewById(R.id.tv_amount) != null);
    assertEquals(1, server.user("walker-rta").withdrawals.size());
    // The stub records the type the client sent, so "rta" shows the step used its own withdrawal
    // route.
    assertEquals("rta", server.user("walker-rta").withdrawals.get(0).get("type"));
  }

  /**
   * GuideMainUtils keeps its guide state in static fields, read and written by reflection with a
   * null receiver.
   */
  private static Field guideField(String name) throws Exception {
    Field f = GuideMainUtils.class.getDeclaredField(name);
    f.setAccessible(true);
    return f;
  }

  /** The walk home of {@code uid} (30 fen) with the invitation's withdraw dialog open, coach marks queued afresh. */
  @SuppressWarnings("unchecked")
  private NewHomeStepFragment openTheInvitationsWithdrawDialog(String uid) throws Exception {
    // The coach marks' queue is one per process: it starts over here as in a fresh one.
    List<Object> queue = (List<Object>) guideField("guideQueue").get(null);
    // The queue is cleared and then filled in this order, so the step-gold coach mark comes first,
    // then the red packet, then the withdraw mark.
    queue.clear();
    for (String bean : new String[] {"stepGoldGuide", "lmkRedPacketGuide", "goldWithdrawGuide"}) {
      queue.add(guideField(bean).get(null));
    }
    // A guideShowing left over from an earlier test would block every coach mark.
    guideField("guideShowing").setBoolean(null, false);
    // 30 fen is the balance the withdraw dialog then shows, as 3000 and as about 0.3 yuan.
    server.user(uid).cashFen = 30;
    NewHomeStepFragment home = openWalkHome(uid);
    GuideMainUtils.INSTANCE.registerGuideListener(); // as the guide flow's start does
    // The guide's last step (GuideHomeHelper.goToNextGuideStep) asks the home for its guide.
    EventBus.getDefault().post(new ShowGuideEvent(true, true));
    WalkHomeLoadTest.awaitMain(() -> decor.findViewById(R.id.random_tx_go) != null);

    decor.findViewById(R.id.random_tx_go).performClick();

    WalkHomeLoadTest.awaitMain(() -> withdrawDialog(home) != null);
    return home;
  }

  @Test
  public void theInvitationsWithdrawDialogClosesOntoTheFirstCoachMark() throws Exception {
    NewHomeStepFragment home = openTheInvitationsWithdrawDialog("walker-coach");
    View shown = withdrawDialog(home).getView();
    assertEquals("3000", ((TextView) shown.findViewById(R.id.withdraw_amount)).getText().toString());
    assertEquals("≈0.3元", ((TextView) shown.findViewById(R.id.withdraw_money_amount)).getText().toString());
    assertEquals("今日已提现0次", ((TextView) shown.findViewById(R.id.withdraw_times)).getText().toString());
    // The first coach mark's button is absent while the dialog is open; it only appears after the
    // close.
    assertNull(decor.findViewById(R.id.clickGetGoldBtn));
    withdrawDialog(home).getView().findViewById(R.id.closeIv1).performClick();
    WalkHomeLoadTest.awaitMain(() -> decor.findViewById(R.id.clickGetGoldBtn) != null);
  }

  @Test
  public void aCoachMarkSeenInAnEarlierSessionGivesWayToTheNext() throws Exception {
    // With the first coach mark saved as already seen, closing the dialog skips over it.
    SpUtils.putBoolean("KEY_WALK_MAIN_GUIDE_1", true);
    NewHomeStepFragment home = openTheInvitationsWithdrawDialog("walker-seen");

    withdrawDialog(home).getView().findViewById(R.id.closeIv1).performClick();

    // The close's own trigger shows the next coach mark in the queue (red packet or withdraw) instead.
    assertTrue("no coach mark showed", GuideMainUtils.INSTANCE.getGuideShowing());
    assertNull(decor.findViewById(R.id.clickGetGoldBtn));
  }
}
