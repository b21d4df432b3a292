/*
 * Drives the cash-rain home, the falling page and the nine-grid lottery end to end under
 * Robolectric, against a StubServer started fresh for each test. The server's per-user UserState
 * is seeded before a page opens and read back at the end: withdrawals, rounds, signed and bound
 * flags, and draws used. Each test saves the user's uid and opens a fragment inside
 * BaseReplaceFragmentActivity through a plain host activity. It then steps the main looper with
 * RalrolioTest.runMain until the expected label, dialog or server record appears. setUp and
 * tearDown point ReportManager at the stub and back, and reset ClickUtils on both sides so click
 * state left by one test cannot affect the next.
 */
package com.ralrolio.common_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog;
import com.garrilix.common.app.AppExitHelper;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.lxj.xpopup.XPopup;
import com.ralrolio.common_business.ninelottery.ui.NineLotteryFragment;
import com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFallingFragment;
import com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment;
import com.ralrolio.common_business.redenveloprain.view.RedPacketFallingView;
import com.zzxy.httplibrary.ReportManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import kotlin.Unit;
import stubserver.StubServer;
import stubserver.UserState;
import unnamed.AppConfigLoader;
import unnamed.UidManager;

/** The cash rain's withdrawal, bind, sign-up and video task, and the nine-grid's cash prize, on the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LotteryRainTest {

    /**
     * A new stub for every test, so UserState changes never carry from one test to another, even
     * when two tests use the same uid.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Registered on the application Robolectric creates for this test, so AppExitHelper sees
        // every activity the test builds.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppExitHelper.getInstance());
        // Port 0 lets the stub take any free port, and url() then carries that port into
        // ReportManager.
        server = new StubServer().start(0);
        ReportManager.setBaseUrlOverride(server.url());
        // Cleared before the test so a click an earlier test made is not counted against this
        // test's first click.
        ClickUtils.reset();
    }

    @After
    public void tearDown() {
        // The override is dropped before the server stops, so nothing after this test still points
        // at a closed address.
        ReportManager.setBaseUrlOverride(null);
        server.stop();
        ClickUtils.reset();
    }

    /**
     * The uid is saved first so the page's first requests already go out as this user.
     * startFragment only records an intent on the host, and next() turns that intent into a real,
     * resumed activity.
     */
    private static BaseReplaceFragmentActivity open(Fragment fragment, UserState user) throws Exception {
        UidManager.getInstance().saveUid(user.uid);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseReplaceFragmentActivity.Companion.startFragment(fragment, host);
        return next(host);
    }

    /**
     * Robolectric records started activities instead of launching them. This takes the most recent
     * intent from the host's shadow, fails if there is none, and builds the activity through
     * setup() so the fragment the intent carries gets added.
     */
    private static BaseReplaceFragmentActivity next(FragmentActivity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no page was opened", next != null);
        return Robolectric.buildActivity(BaseReplaceFragmentActivity.class, next).setup().get();
    }

    /**
     * Returns null instead of failing when the id is absent, so wait conditions can poll for
     * dialogs that are not attached yet.
     */
    private static String text(FragmentActivity page, int id) {
        TextView view = page.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /**
     * Only a type-1 item lying wholly on the field qualifies: its top must be at or below 0, and
     * its top plus 10 pixels must be under the field's height. For example, in a 1000-pixel field
     * an item at y=995 is skipped because 1005 is not below 1000. Returns the first match in
     * getItems() order, or null.
     */
    private static RedPacketFallingView.FallingItem cashPacket(RedPacketFallingView field) {
        for (RedPacketFallingView.FallingItem item : field.getItems()) {
            if (item.getType() == 1 && item.getY() >= 0 && item.getY() + 10 < field.getHeight()) return item;
        }
        return null;
    }

    /**
     * A signed-up user with no Alipay bound catches the cash packet: the pay-type dialog shows the
     * server's smallest withdrawal; Alipay, then "bind" in the bind dialog, binds and the packet is
     * paid out to Alipay.
     */
    @Test
    public void cashRainWithdrawsToAlipayAfterAFreshBind() throws Exception {
        // Seeds this uid's server-side state before any page asks for it.
        UserState user = server.user("rain-bind");
        // Already signed up, so the home goes straight to its chances instead of the sign-up
        // dialog, which signUpDialogBindsAlipayAndSignsUp covers.
        user.cashRainSigned = true;
        // Saved before the config load so the config request is made as this user.
        UidManager.getInstance().saveUid(user.uid);
        // No callback is passed. The pay-type dialog later reads the smallest withdrawal from the
        // static AppConfigLoader.appConfig, so the wait below makes sure it is present before the
        // packet is tapped.
        new AppConfigLoader(null).loadConfig();
        RalrolioTest.runMain(() -> AppConfigLoader.appConfig.getWx_smallest_money() != null, null, "the config never came");
        BaseReplaceFragmentActivity home = open(new RedEnvelopRainFragment(), user);
        // The chance label reaching its expected text also shows that the home's data request has
        // answered.
        RalrolioTest.runMain(() -> "剩余2次机会".equals(text(home, R.id.chance_num_tv)), null, "the rain home never loaded");

        ((RedEnvelopRainFragment) home.getSupportFragmentManager().getFragments().get(0)).getMDatabind().grabIv.performClick();
        // Grabbing starts the falling page as another recorded activity, this time on the home.
        BaseReplaceFragmentActivity rain = next(home);
        RedPacketFallingView field = rain.findViewById(R.id.red_falling_view);
        RedEnvelopRainFallingFragment falling = (RedEnvelopRainFallingFragment) rain.getSupportFragmentManager().getFragments().get(0);
        // Passing the countdown view lets runMain step its animation, which would not otherwise
        // advance because the looper does not draw; the rain follows the countdown.
        RalrolioTest.runMain(() -> cashPacket(field) != null, falling.getMDatabind().ivCountdown, "the cash packet never fell");
        RedPacketFallingView.FallingItem cash = cashPacket(field);
        // The touch lands 5 pixels inside the packet's top-left corner. Only a down event is
        // dispatched, and no up follows.
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cash.getX() + 5, cash.getY() + 5, 0));
        // min_tip belongs to the pay-type dialog and exists only once that dialog is attached.
        RalrolioTest.runMain(() -> rain.findViewById(R.id.min_tip) != null, null, "the pay-type dialog never showed");

        // This minimum comes from the config loaded above, not from the dialog's own fallback,
        // which payTypeDialogFallsBackToItsOwnMinimum checks.
        assertEquals("最低0.3元", text(rain, R.id.min_tip));
        // confirm_button is in the pay-type dialog; confirm_btn, clicked next, is in the bind
        // dialog.
        rain.findViewById(R.id.confirm_button).performClick();
        RalrolioTest.runMain(() -> rain.findViewById(R.id.confirm_btn) != null, null, "the bind dialog never showed");
        rain.findViewById(R.id.confirm_btn).performClick();
        // Both must hold: the server has recorded the withdrawal and the page shows the success
        // title.
        RalrolioTest.runMain(() -> !user.withdrawals.isEmpty() && "提现成功".equals(text(rain, R.id.layTitleTv)), null, "nothing was paid out");

        // Each withdrawal is the request's parameters as a map, and this flow makes exactly one.
        Map<String, Object> payout = user.withdrawals.get(0);
        // The amount goes to the server as a two-decimal string, and pay_type "2" is what the
        // Alipay choice sends.
        assertEquals("0.30", payout.get("money"));
        assertEquals("2", payout.get("pay_type"));
    }

    /** A missing smallest withdrawal in the config shows the dialog's own 0.1 yuan. */
    @Test
    public void payTypeDialogFallsBackToItsOwnMinimum() {
        // appConfig is static and shared by the whole process, so the old value is kept and
        // restored in finally even when the assertion fails.
        String configured = AppConfigLoader.appConfig.getWx_smallest_money();
        AppConfigLoader.appConfig.setWx_smallest_money(null);
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // The 0.3 passed here is not what the label shows: with the config value null, the
            // label falls back to 0.1.
            WithdrawSelectPayTypeDialog dialog = new WithdrawSelectPayTypeDialog(activity, 0.3, type -> Unit.INSTANCE);
            new XPopup.Builder(activity).asCustom(dialog);
            dialog.show();
            // Runs the posted show steps so the dialog's views are in the window where
            // findViewById can reach them.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("最低0.1元", text(activity, R.id.min_tip));
        } finally {
            AppConfigLoader.appConfig.setWx_smallest_money(configured);
        }
    }

    /**
     * A returning user not signed up gets the sign-up dialog; choosing Alipay binds it, closes the
     * dialog and signs the user up on the server.
     */
    @Test
    public void signUpDialogBindsAlipayAndSignsUp() throws Exception {
        UserState user = server.user("rain-sign");
        // Entered before but not signed up: the state in which the home offers the sign-up dialog.
        user.cashRainEntered = true;
        BaseReplaceFragmentActivity home = open(new RedEnvelopRainFragment(), user);
        // withdraw_iv belongs to the sign-up dialog, so its appearance means the home chose to
        // ask.
        RalrolioTest.runMain(() -> home.findViewById(R.id.withdraw_iv) != null, null, "the sign-up dialog never showed");

        // A single click both binds Alipay and signs up; no bind dialog follows on this path.
        home.findViewById(R.id.withdraw_iv).performClick();
        RalrolioTest.runMain(() -> user.cashRainSigned, null, "the user was never signed up");

        // The view is gone, meaning the dialog closed after signing up.
        assertNull(home.findViewById(R.id.withdraw_iv));
    }

    /** The rain home's video task: watching its video makes the reward ready; taking it adds a chance. */
    @Test
    public void videoTaskAddsAChance() throws Exception {
        UserState user = server.user("rain-task");
        user.cashRainSigned = true;
        BaseReplaceFragmentActivity home = open(new RedEnvelopRainFragment(), user);
        // Both labels must show: the task list has loaded, and the count starts at the UserState
        // default, which the final assertion of three implies is two.
        RalrolioTest.runMain(() -> "去玩玩".equals(text(home, R.id.item_action_tv)) && "剩余2次机会".equals(text(home, R.id.chance_num_tv)),
                null, "the rain home never loaded");

        // The first click on the task's action plays the video, and the only signal it finished is
        // the label changing to the reward text.
        home.findViewById(R.id.item_action_tv).performClick();
        RalrolioTest.runMain(() -> "领取奖励".equals(text(home, R.id.item_action_tv)), null, "the task's video never made its reward ready");
        // The second click on the same view takes the reward.
        home.findViewById(R.id.item_action_tv).performClick();
        RalrolioTest.runMain(() -> "剩余3次机会".equals(text(home, R.id.chance_num_tv)), null, "the chance never came");

        // The server's own count rose from two to three, matching the label.
        assertEquals(3, user.rainRounds);
    }

    /** With no chances left the home points its guide at the first task still to play. */
    @Test
    public void withNoChancesLeftTheGuidePointsAtTheFirstTaskToPlay() throws Exception {
        UserState user = server.user("rain-guide");
        user.cashRainSigned = true;
        // Zero rounds forces the no-chances path, the one in which the guide is shown.
        user.rainRounds = 0;
        BaseReplaceFragmentActivity home = open(new RedEnvelopRainFragment(), user);
        RalrolioTest.runMain(() -> "去玩玩".equals(text(home, R.id.item_action_tv)) && "剩余0次机会".equals(text(home, R.id.chance_num_tv)),
                null, "the rain home never loaded");

        // findViewById returns the first item_guide_anim in the view tree, which belongs to the
        // first task.
        assertEquals("the first task shows no guide", View.VISIBLE, home.findViewById(R.id.item_guide_anim).getVisibility());
    }

    /**
     * The nine-grid draws by itself once its board is in; the cash cell's prize shows its popup,
     * whose "open" withdraws the prize to the bound Alipay account.
     */
    @Test
    public void nineGridAutoDrawsAndItsCashPrizeIsWithdrawn() throws Exception {
        // Another test uses "nine-2" too, but each test has its own server, so the state starts
        // fresh here.
        UserState user = server.user("nine-2");
        // Already bound, so "open" can withdraw straight away without a bind dialog.
        user.zfbBound = true;
        BaseReplaceFragmentActivity page = open(new NineLotteryFragment(), user);
        // Nothing is clicked to start the draw. openIv exists only in the cash-prize popup, so its
        // appearance shows the auto draw ran and landed on cash.
        RalrolioTest.runMain(() -> page.findViewById(R.id.openIv) != null, null, "no cash prize was drawn");

        // Exactly one draw was spent, so the auto draw ran once.
        assertEquals(1, user.lotteryDrawsUsed);
        // The popup shows "0.3" here, while the rain's payout elsewhere is "0.30"; the two flows
        // format the amount differently.
        assertEquals("0.3", text(page, R.id.redNumTv));
        page.findViewById(R.id.openIv).performClick();
        RalrolioTest.runMain(() -> !user.withdrawals.isEmpty(), null, "the prize was never withdrawn");

        // The withdrawal matches the popup's amount, and pay_type "2" is the Alipay payout.
        assertEquals("0.3", user.withdrawals.get(0).get("money"));
        assertEquals("2", user.withdrawals.get(0).get("pay_type"));
    }

    /** Auto-draw switched off and on again before the board has come: no crash, and the draw runs once it comes. */
    @Test
    public void togglingAutoDrawBeforeTheBoardLoadsStillDrawsOnceItComes() throws Exception {
        UserState user = server.user("nine-2");
        user.zfbBound = true;
        final BaseReplaceFragmentActivity page;
        // Every request for this user waits until this block ends, so both toggles happen before
        // the board can arrive, which is exactly the case under test.
        synchronized (user) { // the server answers this user only once the lock is let go
            page = open(new NineLotteryFragment(), user);
            NineLotteryFragment grid = (NineLotteryFragment) page.getSupportFragmentManager().getFragments().get(0);
            // The first click switches auto-draw off and the second switches it back on.
            grid.getMDatabind().autoBtn.performClick();
            grid.getMDatabind().autoBtn.performClick();
        }
        // Once the lock is released the board arrives and the auto draw has to start by itself.
        RalrolioTest.runMain(() -> page.findViewById(R.id.openIv) != null, null, "no draw ran once the board came");

        // One draw, not two: toggling back on before the board came did not queue an extra draw.
        assertEquals(1, user.lotteryDrawsUsed);
    }
}
