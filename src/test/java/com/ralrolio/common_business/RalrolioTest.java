package com.ralrolio.common_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.ViewGroup;

import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.ralrolio.common_business.ninelottery_zfb.ui.ZfbNineLotteryFragment;
import com.ralrolio.common_business.ninelottery_zfb.viewmodel.ZfbNineLotteryViewModel;
import com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFallingFragment;
import com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment;
import com.ralrolio.common_business.redenveloprain.view.RedPacketFallingView;

import java.time.Duration;
import java.util.Map;

import stubserver.UserState;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.app.AppExitHelper;
import com.garrilix.common.bean.NineLotteryBean;
import com.lxj.xpopup.core.BasePopupView;
import com.ralrolio.common_business.ninelottery.dialog.HomeRandomTxDialog;
import com.ralrolio.common_business.ninelottery.viewmodel.NineLotteryViewModel;
import com.zzxy.httplibrary.ReportManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import stubserver.StubServer;
import unnamed.SpUtils;
import unnamed.UidManager;

@RunWith(RobolectricTestRunner.class)
public class RalrolioTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppExitHelper.getInstance());
        server = new StubServer().start(0);
        ReportManager.setBaseUrlOverride(server.url());
    }

    @After
    public void tearDown() {
        ReportManager.setBaseUrlOverride(null);
        server.stop();
    }

    /** Runs the main looper until {@code done} holds (answers and spin steps come back on it). */
    private static void awaitMain(BooleanSupplier done, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * The cash-prize popup the draw opens (HomeRandomTxDialog, shown through XPopup the way
     * NineLotteryFragment shows it): it shows the amount with the finger guide; "open" reports 1,
     * retires the guide and closes.
     */
    @Test
    public void cashPrizePopupShowsTheAmountAndOpenReportsOneAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> actions = new ArrayList<>();
        BasePopupView popup = HomeRandomTxDialog.Companion.show(activity, "0.30", action -> {
            actions.add(action);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShow());
        TextView amount = popup.findViewById(R.id.redNumTv);
        assertEquals("0.30", amount.getText().toString());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.clickGetGoldShouZhiTv).getVisibility());

        popup.findViewById(R.id.openIv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShow());
        assertEquals(Collections.singletonList(1), actions);
        assertFalse(SpUtils.getBoolean("random_dialog_guide_view_key", true));
    }

    /** A flip to a longer amount measures its wrap-content view again, so the new columns are not cut off. */
    @Test
    public void aFlipToALongerAmountWidensItsView() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.ralrolio.common_business.redenveloprain.view.FlipTextView flip =
                new com.ralrolio.common_business.redenveloprain.view.FlipTextView(activity);
        flip.setCharSizes(40f, 30f);
        flip.setTextWithAnimation("1", 0);
        android.widget.FrameLayout root = new android.widget.FrameLayout(activity);
        root.addView(flip, new android.widget.FrameLayout.LayoutParams(-2, -2));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        int narrow = flip.getWidth();

        flip.setTextWithAnimation("12.34", 100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));

        assertTrue(flip.getWidth() > narrow);
    }

    /** A draw asks the server for the prize, spins the grid until it stops and reloads the board: one draw fewer is left. */
    @Test
    public void aDrawSpinsTheGridAndLowersTheDrawsLeft() throws Exception {
        UidManager.getInstance().saveUid("lucky-1");
        NineLotteryViewModel vm = new NineLotteryViewModel();
        vm.requestNineLottery("0", "1");
        awaitMain(() -> vm.getLotteryData().getValue() != null, "the board never arrived");
        NineLotteryBean board = vm.getLotteryData().getValue();
        int before = board.getCxjdj_num();
        assertEquals(server.user("lucky-1").lotteryDrawsLeft, before);
        assertTrue(before > 0);

        vm.requestLotteryResult();
        awaitMain(() -> vm.getRefreshData().getValue() != null, "the spin never stopped");

        assertEquals(Boolean.TRUE, vm.getLotteryStopped().getValue());
        assertFalse(vm.getLotteryRunning());
        assertEquals(before - 1, (int) vm.getRefreshData().getValue().getCxjdj_num());
        assertEquals(before - 1, (int) board.getCxjdj_num());
        assertEquals(before - 1, server.user("lucky-1").lotteryDrawsLeft);
        vm.releaseResources();
    }

    /**
     * Runs the main looper in 50 ms steps of its clock until {@code done} holds; the rain's frames,
     * timers and delayed steps run as the clock passes them, and a view animation under way on
     * {@code animated} is stepped to the clock (the looper does not draw).
     */
    static void runMain(BooleanSupplier done, View animated, String what) throws InterruptedException {
        Transformation step = new Transformation();
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Animation animation = animated == null ? null : animated.getAnimation();
            if (animation != null) animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), step);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static void tap(View view, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
    }

    /** The first packet of {@code type} wholly on the field, or null. */
    private static RedPacketFallingView.FallingItem packet(RedPacketFallingView field, int type) {
        for (RedPacketFallingView.FallingItem item : field.getItems()) {
            if (item.getType() == type && item.getY() >= 0 && item.getY() + 10 < field.getHeight()) return item;
        }
        return null;
    }

    private static <T> T page(FragmentActivity activity, Class<T> type) {
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static BaseReplaceFragmentActivity openNext(FragmentActivity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no page was opened", next != null);
        return Robolectric.buildActivity(BaseReplaceFragmentActivity.class, next).setup().get();
    }

    /**
     * The cash rain: the rain home (opened the way the home float opens it) loads the user's
     * balance and chances; "grab" opens the falling page, which counts down and rains; a coin
     * packet tapped shows its coins, the cash packet tapped ends the round, uses one chance on the
     * server and pays the cash packet out to the bound Alipay account, and the page shows the
     * payout.
     */
    @Test
    public void cashRainCoinAndCashPacketsPayOutThroughTheServer() throws Exception {
        UidManager.getInstance().saveUid("rain-1");
        UserState user = server.user("rain-1");
        user.cashRainSigned = true;
        user.zfbBound = true;
        int rounds = user.rainRounds;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseReplaceFragmentActivity.Companion.start(new RedEnvelopRainFragment(), host);
        BaseReplaceFragmentActivity home = openNext(host);
        TextView times = home.findViewById(R.id.chance_num_tv);
        awaitMain(() -> ("剩余" + rounds + "次机会").equals(times.getText().toString()), "the rain home never loaded");
        assertEquals("99.90", ((TextView) home.findViewById(R.id.money_tv)).getText().toString());

        // The grab button drops a tap within 500 ms of the last one; taps earlier tests made on
        // their own clock must lie behind this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        page(home, RedEnvelopRainFragment.class).getMDatabind().grabIv.performClick();
        BaseReplaceFragmentActivity rain = openNext(home);
        RedPacketFallingView field = rain.findViewById(R.id.red_falling_view);
        View countdown = page(rain, RedEnvelopRainFallingFragment.class).getMDatabind().ivCountdown;
        runMain(() -> packet(field, 0) != null, countdown, "no coin packet fell");

        RedPacketFallingView.FallingItem coin = packet(field, 0);
        ViewGroup tips = rain.findViewById(R.id.red_tip_view);
        int tipsBefore = tips.getChildCount();
        tap(field, coin.getX() + 5, coin.getY() + 5);
        assertFalse(field.getItems().contains(coin));
        assertTrue(tips.getChildCount() > tipsBefore);

        runMain(() -> packet(field, 1) != null, null, "the cash packet never fell");
        RedPacketFallingView.FallingItem cash = packet(field, 1);
        tap(field, cash.getX() + 5, cash.getY() + 5);
        runMain(() -> !user.withdrawals.isEmpty() && rain.findViewById(R.id.layTitleTv) != null, null, "the cash packet was not paid out");

        assertTrue(field.getItems().isEmpty());
        assertEquals(rounds - 1, user.rainRounds);
        Map<String, Object> payout = user.withdrawals.get(0);
        assertEquals("0.30", payout.get("money"));
        assertEquals("2", payout.get("pay_type"));
        assertEquals("提现成功", ((TextView) rain.findViewById(R.id.layTitleTv)).getText().toString());
    }

    /**
     * The Alipay pay-to-draw grid (opened the way its intro opens it): unpaid, its button asks for
     * the payment; Alipay answers unpaid, so no draw is made and the button still asks to pay.
     */
    @Test
    public void payToDrawGridStaysUnpaidWhenAlipayAnswersUnpaid() throws Exception {
        UidManager.getInstance().saveUid("zfb-1");
        UserState user = server.user("zfb-1");
        int draws = user.zfbDrawsLeft;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseReplaceFragmentActivity.Companion.startFragment(new ZfbNineLotteryFragment(), host);
        BaseReplaceFragmentActivity page = openNext(host);
        TextView button = page.findViewById(R.id.start_tv);
        awaitMain(() -> "支付0.01元抽现金".equals(button.getText().toString()), "the board never loaded unpaid");

        page.findViewById(R.id.start_iv).performClick();
        runMain(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()), null, "Alipay's answer never came back");

        assertEquals(draws, user.zfbDrawsLeft);
        assertEquals(0, user.zfbDrawsUsed);
        assertEquals("支付0.01元抽现金", button.getText().toString());
        assertTrue(page.findViewById(R.id.start_iv).isEnabled());
    }

    /** The server refuses a pay-to-draw draw no payment was recorded for; the draws stay. */
    @Test
    public void payToDrawDrawWithoutPaymentIsRefused() throws Exception {
        UidManager.getInstance().saveUid("zfb-2");
        UserState user = server.user("zfb-2");
        int draws = user.zfbDrawsLeft;
        ZfbNineLotteryViewModel vm = new ZfbNineLotteryViewModel();
        vm.requestLotteryResult();
        awaitMain(() -> "请先支付".equals(ShadowToast.getTextOfLatestToast()), "the refusal never came back");

        assertEquals(null, vm.getLotteryResultLiveData().getValue());
        assertFalse(vm.getLotteryRunning());
        assertEquals(draws, user.zfbDrawsLeft);
        vm.release();
    }

    /** The walk coin rain home, opened by Intent as the task list opens it, shows the chances the server counts. */
    @Test
    public void walkRainHomeShowsTheChancesLeftFromTheServer() throws Exception {
        UidManager.getInstance().saveUid("walk-rain-1");
        server.user("walk-rain-1").rainRounds = 3;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.garrilix.walk.redenveloprain.activity.RedHomeActivity.class);
        FragmentActivity home = Robolectric.buildActivity(
                com.garrilix.walk.redenveloprain.activity.RedHomeActivity.class, intent).setup().get();
        TextView times = home.findViewById(com.garrilix.walk.R.id.left_times_tv);
        awaitMain(() -> "剩余3次机会".equals(times.getText().toString()), "the rain home never loaded");
        assertTrue(home.findViewById(com.garrilix.walk.R.id.red_start_iv).isEnabled());
    }
}
