/*
 * Checks that ARouter paths open the right activities once CommonApp has run ARouter.init. It
 * covers the withdraw flow's fallback to SMS verification, AppExitHelper's login redirect, and a
 * missing path that must neither throw nor disturb routing. Each test reads started intents from a
 * Robolectric shadow (the Application's or the activity's, depending on which context navigation
 * used) and asserts on the component class name.
 */
package com.garrilix.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.common.withdraw.tixian.WithdrawBaseViewModel;
import com.garrilix.common.app.AppExitHelper;
import com.garrilix.walk.auth.activity.MessageAuthActivity;
import com.garrilix.walk.home.activity.AtmWithDrawActivity;
import com.garrilix.walk.home.activity.LoginActivity;
import com.netease.nis.quicklogin.QuickLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ARouter paths reach their screens: the route tables arouter-compiler generates are loaded by
 * CommonApp's ARouter.init, and RouterUtils/AppExitHelper navigation starts the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

  @After
  public void tearDown() {
    // QuickLogin's availability is static, so the switch-off made in the first test is undone here
    // before the next test runs.
    QuickLogin.setAvailable(true);
  }

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /**
   * The withdraw flow's phone check: when one-tap phone auth fails, WithdrawBaseViewModel falls
   * back to SMS verification by path, and MessageAuthActivity opens with the view model's bundle.
   */
  @Test
  public void failedPhoneCheckOpensSmsVerificationWithItsBundle() {
    // With quick login unavailable, verifyPhone takes the SMS branch this test is checking.
    QuickLogin.setAvailable(false);
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    WithdrawBaseViewModel viewModel = new WithdrawBaseViewModel();
    viewModel.init(activity);
    // Idling runs any work that init posted to the main looper before verifyPhone reads it.
    shadowOf(Looper.getMainLooper()).idle();

    viewModel.verifyPhone();
    shadowOf(Looper.getMainLooper()).idle();

    // getNextStartedActivity removes the intent from the Application's queue, so each call returns
    // the next start in order.
    Intent next = shadowOf(app()).getNextStartedActivity();
    assertNotNull("the SMS page was not started", next);
    assertEquals(MessageAuthActivity.class.getName(), next.getComponent().getClassName());
    // The default of -1 makes a missing extra fail this check instead of passing as 0.
    assertEquals(0, next.getIntExtra("position", -1));
    // Building the page from the same intent checks that the bundle is enough for
    // MessageAuthActivity to set itself up without finishing at once.
    MessageAuthActivity page = Robolectric.buildActivity(MessageAuthActivity.class, next).setup().get();
    assertFalse(page.isFinishing());
    viewModel.clear();
  }

  /** AppExitHelper sends the user to the login screen by its path, over the given activity. */
  @Test
  public void loginIsOpenedOverTheCurrentActivity() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    AppExitHelper.getInstance().showLoginDialog(activity);

    // The login start is read from the activity's shadow, not the Application's, because
    // showLoginDialog starts it over the activity that was passed in.
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertNotNull("the login page was not started", next);
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
  }

  /**
   * A path no @Route declares starts nothing and does not throw; the router keeps working for the
   * next path of the same group.
   */
  @Test
  public void unknownPathStartsNothingAndLaterPathsStillWork() {
    RouterUtils.navigate("/b_walk_feed/NoSuchActivity", null);
    // Null here means the unknown path started nothing; the call also returned without throwing.
    assertNull(shadowOf(app()).getNextStartedActivity());

    // The path is in the same group as the failed one, so this shows the failed lookup did not
    // break routing for the rest of that group.
    RouterUtils.open("/b_walk_feed/AtmWithDrawActivity");
    Intent next = shadowOf(app()).getNextStartedActivity();
    assertNotNull(next);
    assertEquals(AtmWithDrawActivity.class.getName(), next.getComponent().getClassName());
  }
}
