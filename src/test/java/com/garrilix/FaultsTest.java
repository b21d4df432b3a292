package com.garrilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.databinding.DialogRankBinding;
import com.garrilix.answer.databinding.FramentAnswerHomeBinding;
import com.garrilix.answer.fragment.UserWalletFragment;
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog;
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment;
import com.garrilix.cddn.signin.SignInHelper;
import com.garrilix.common.app.AppExitHelper;
import com.garrilix.common.bean.walk.SignInDataHomeBean;
import com.garrilix.common.utils.DialogUtils;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.databinding.DialogNewTwoWithdrawSuccessBinding;
import com.garrilix.walk.databinding.DialogTwoNewerSignInBinding;
import com.garrilix.walk.databinding.DialogRedFallResultAdBinding;
import com.garrilix.walk.plays.activity.RedEnvelopesActivity;
import com.garrilix.walk.redenveloprain.fragment.RedEnvelopRainFallingFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weldeza.home.health.activity.MainActivity;
import com.zzxy.httplibrary.ReportManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import stubserver.StubServer;
import stubserver.UserState;
import unnamed.UidManager;

/**
 * Known faults in running jobs, each job run the way the app runs it against the stub server:
 * the legacy wallet's withdrawal and its captcha prompt, the answer home's rank button, the walk
 * red-envelope rain, the walk 7-day sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FaultsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts a fresh clock; a tap time an earlier test left would read as a repeat tap.
        com.garrilix.common.utils.ClickUtils.reset();
        // Frames run only as the test's clock advances: the pages' endless pulse animations would
        // otherwise keep the looper busy for ever.
        ShadowChoreographer.setPaused(true);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppExitHelper.getInstance());
        server = new StubServer().start(0);
        ReportManager.setBaseUrlOverride(server.url());
    }

    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
        ReportManager.setBaseUrlOverride(null);
        server.stop();
    }

    /** Runs the main looper, its clock moving {@code step} a pass, until {@code done} holds. */
    public static void await(BooleanSupplier done, Duration step, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static void awaitMain(BooleanSupplier done, String what) throws InterruptedException {
        await(done, Duration.ofMillis(20), what);
    }

    private static BaseReplaceFragmentActivity openNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no page was opened", next);
        return Robolectric.buildActivity(BaseReplaceFragmentActivity.class, next).setup().get();
    }

    private static <T> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The first data binding of class {@code type} among the views under {@code view}. */
    private static <T extends ViewDataBinding> T findBinding(View view, Class<T> type) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) return type.cast(binding);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findBinding(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String latestDialogText(int textId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        TextView text = dialog.findViewById(textId);
        return text == null ? null : text.getText().toString();
    }

    // ─── The legacy wallet (answer/view/UserWalletView) ─────────────────────

    private static final String SUBMITTED = "提款申请提交成功\n请稍后查看你的微信余额";

    /** The wallet page opened as the app opens its pages, with the server's tiers listed. */
    private BaseReplaceFragmentActivity openWallet(String uid, long cashFen) throws Exception {
        UidManager.getInstance().saveUid(uid);
        UserState user = server.user(uid);
        user.cashFen = cashFen;
        user.wechatOpenId = "wx-" + uid;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseReplaceFragmentActivity.start(new UserWalletFragment(), host);
        BaseReplaceFragmentActivity wallet = openNext(host);
        RecyclerView tiers = wallet.findViewById(com.garrilix.answer.R.id.gridView);
        awaitMain(() -> tiers.getAdapter() != null && tiers.getAdapter().getItemCount() == 4, "the wallet never loaded");
        layOut(tiers);
        return wallet;
    }

    /** The first tier is chosen; its withdrawal is asked (prepay 1), then paid (2): the server pays it and the page says so. */
    @Test
    public void walletWithdrawalIsPaidOnTheServerAndShownAsSubmitted() throws Exception {
        BaseReplaceFragmentActivity wallet = openWallet("faults-wallet-1", 100);

        wallet.findViewById(com.garrilix.answer.R.id.normalTxTv).performClick();

        awaitMain(() -> SUBMITTED.equals(latestDialogText(com.garrilix.answer.R.id.contentTv)), "no submitted dialog");
        UserState user = server.user("faults-wallet-1");
        assertEquals(1, user.withdrawals.size());
        assertEquals("0.3", user.withdrawals.get(0).get("money"));
        assertEquals(70, user.cashFen);
    }

    /** A big tier asks for the captcha first: its prompt opens, its button runs the captcha, the server then pays. */
    @Test
    public void bigWalletWithdrawalPromptsForTheCaptchaThenPays() throws Exception {
        BaseReplaceFragmentActivity wallet = openWallet("faults-wallet-2", 10_000);
        RecyclerView tiers = wallet.findViewById(com.garrilix.answer.R.id.gridView);
        tiers.findViewHolderForAdapterPosition(3).itemView.findViewById(com.garrilix.answer.R.id.goldTv).performClick();
        layOut(tiers);

        wallet.findViewById(com.garrilix.answer.R.id.normalTxTv).performClick();

        awaitMain(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.garrilix.answer.R.id.verify_btn) != null, "no captcha prompt");
        Button verify = ShadowDialog.getLatestDialog().findViewById(com.garrilix.answer.R.id.verify_btn);
        assertTrue(server.user("faults-wallet-2").withdrawals.isEmpty());
        verify.performClick();

        awaitMain(() -> SUBMITTED.equals(latestDialogText(com.garrilix.answer.R.id.contentTv)), "no submitted dialog");
        UserState user = server.user("faults-wallet-2");
        assertTrue(user.captchaPassed);
        assertEquals(1, user.withdrawals.size());
        assertEquals("50.0", user.withdrawals.get(0).get("money"));
        assertEquals(5_000, user.cashFen);
    }

    /** An upgrade row tapped first (its task unfinished) does not replace the chosen normal amount. */
    @Test
    public void normalWithdrawAfterTappingAnUpgradeRowPaysTheChosenAmount() throws Exception {
        BaseReplaceFragmentActivity wallet = openWallet("faults-wallet-3", 500);
        RecyclerView tiers = wallet.findViewById(com.garrilix.answer.R.id.gridView);
        tiers.findViewHolderForAdapterPosition(1).itemView.findViewById(com.garrilix.answer.R.id.goldTv).performClick();
        layOut(tiers);
        RecyclerView upgrades = wallet.findViewById(com.garrilix.answer.R.id.recyclerView);
        layOut(upgrades);
        upgrades.findViewHolderForAdapterPosition(0).itemView.findViewById(com.garrilix.answer.R.id.txTargetTv).performClick();
        assertEquals("请先完成任务", latestDialogText(com.garrilix.answer.R.id.contentTv));

        wallet.findViewById(com.garrilix.answer.R.id.normalTxTv).performClick();

        awaitMain(() -> SUBMITTED.equals(latestDialogText(com.garrilix.answer.R.id.contentTv)), "no submitted dialog");
        UserState user = server.user("faults-wallet-3");
        assertEquals(1, user.withdrawals.size());
        assertEquals("1.0", user.withdrawals.get(0).get("money"));
    }

    // ─── The answer home (frament_answer_home's bound clicks) ────────────────

    /** The answer page of the walk main screen, reached through its bottom navigation. */
    private static AnswerHomeFragment openAnswerHome() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView navigation = main.findViewById(com.weldeza.home.R.id.bottomNavigation);
        String wanted = main.getString(com.weldeza.home.R.string.tab_title_answer);
        MenuItem tab = null;
        for (int i = 0; i < navigation.getMenu().size(); i++) {
            if (wanted.contentEquals(navigation.getMenu().getItem(i).getTitle())) tab = navigation.getMenu().getItem(i);
        }
        assertNotNull("no tab " + wanted, tab);
        navigation.setSelectedItemId(tab.getItemId());
        AnswerHomeFragment[] found = new AnswerHomeFragment[1];
        awaitMain(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof AnswerHomeFragment && f.isResumed() && f.getView() != null) found[0] = (AnswerHomeFragment) f;
            }
            return found[0] != null;
        }, "the answer home is not shown");
        return found[0];
    }

    /** The rank button, bound in the layout to the home's RankClickHandler, opens the rank sheet. */
    @Test
    public void answerHomeRankButtonOpensTheRankSheet() throws Exception {
        UidManager.getInstance().saveUid("faults-rank-1");
        AnswerHomeFragment home = openAnswerHome();
        FramentAnswerHomeBinding page = DataBindingUtil.getBinding(home.requireView());
        View decor = home.requireActivity().getWindow().getDecorView();

        page.ivRank.performClick();

        awaitMain(() -> findBinding(decor, DialogRankBinding.class) != null, "the rank sheet did not open");
    }

    /** Choosing Alipay in the home's withdraw-way dialog hands Alipay the server's auth request and binds. */
    @Test
    public void answerHomeAlipayWayBindsThroughTheServersAuthRequest() throws Exception {
        UidManager.getInstance().saveUid("faults-ali-1");
        AnswerHomeFragment home = openAnswerHome();
        View alipay = DialogUtils.createPopupBuilder(home.requireActivity())
            .asCustom(new SelectWithdrawWayDialog(home.requireActivity(), home.mViewModel)).show()
            .findViewById(com.garrilix.answer.R.id.tv_ali);
        awaitMain(alipay::hasOnClickListeners, "the dialog's clicks were never bound");

        alipay.performClick();

        awaitMain(() -> Boolean.TRUE.equals(home.mViewModel.getAlipayBindResult().getValue()), "Alipay was not bound");
    }

    // ─── The walk red-envelope rain ──────────────────────────────────────────

    /** From the coin-rain home the rain falls for the server's 30 seconds; the result, after its ad, is reported. */
    @Test
    public void redEnvelopeRainFallsAndReportsItsCatchToTheServer() throws Exception {
        // The server's ad for this round is the full-screen one (ad_type 1).
        rainFallsAndReports("faults-rain-1", 1);
    }

    /** With the reward video (ad_type 0) the result is reported once the video's reward comes back. */
    @Test
    public void redEnvelopeRainAfterItsRewardVideoReportsToTheServer() throws Exception {
        rainFallsAndReports("faults-rain-2", 0);
    }

    private void rainFallsAndReports(String uid, int adCount) throws Exception {
        UidManager.getInstance().saveUid(uid);
        UserState user = server.user(uid);
        user.rainRounds = 2;
        user.rainAdCount = adCount;
        RedEnvelopesActivity red = Robolectric.buildActivity(RedEnvelopesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedEnvelopesActivity.class)).setup().get();
        View start = red.findViewById(com.garrilix.walk.R.id.red_start_iv);
        awaitMain(start::isEnabled, "the rain home never loaded");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        start.performClick();

        BaseReplaceFragmentActivity rain = openNext(red);
        RedEnvelopRainFallingFragment falling = page(rain, RedEnvelopRainFallingFragment.class);
        assertNotNull("the rain page has no binding", DataBindingUtil.getBinding(falling.requireView()));
        View decor = rain.getWindow().getDecorView();
        await(() -> findBinding(decor, DialogRedFallResultAdBinding.class) != null, Duration.ofMillis(500),
                "the rain never ended in its result");
        assertEquals("nothing is reported before the result's ad", 2, user.rainRounds);

        findBinding(decor, DialogRedFallResultAdBinding.class).backgroundImage.performClick();

        await(() -> user.rainRounds == 1, Duration.ofMillis(100), "the rain's result never reached the server");
        assertEquals(falling.getMViewModel().getTotalRedNum(), user.rainCaught);
    }

    // ─── The walk 7-day sign-in ──────────────────────────────────────────────

    /** Today's entry of the 7-day sign-in, its Alipay already bound and no checks due. */
    public static SignInDataHomeBean signInDays() {
        List<SignInDataHomeBean.DailyGold> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            days.add(new SignInDataHomeBean.DailyGold(0, "", "", false, false, false, "", 1, day, 0, day == 1,
                    0.3f * day, "", "1", "0", day, 0));
        }
        return new SignInDataHomeBean(days, false, true, false);
    }

    /** Tapping today's day signs in on the server (a sign-in day, the day's money paid) and shows the success dialog. */
    @Test
    public void sevenDaySignInTapSignsTheDayOnTheServer() throws Exception {
        UidManager.getInstance().saveUid("faults-sign-1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> results = new ArrayList<>();
        SignInHelper.Companion.getInstance().showSignInDialog(activity, null, signInDays(), code -> {
            results.add(code);
            return Unit.INSTANCE;
        });
        // The dialog's bound listeners are attached on its first frame, before a finger can tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView();
        DialogTwoNewerSignInBinding signIn = findBinding(decor, DialogTwoNewerSignInBinding.class);
        assertNotNull(signIn);

        signIn.signInButton.performClick();

        awaitMain(() -> findBinding(decor, DialogNewTwoWithdrawSuccessBinding.class) != null, "no sign-in success");
        UserState user = server.user("faults-sign-1");
        assertEquals(1, user.signDays);
        assertEquals(1, user.withdrawals.size());
        assertEquals("0.3", user.withdrawals.get(0).get("money"));
        assertTrue(results.isEmpty());
    }

    /** An RTA target signing in is shown the config's RTA amount and is paid that amount. */
    @Test
    public void anRtaTargetSigningInIsPaidTheRtaAmountItWasShown() throws Exception {
        UidManager.getInstance().saveUid("faults-sign-rta");
        com.garrilix.common.bean.AppConfigBean config = unnamed.AppConfigLoader.appConfig;
        try {
            unnamed.AppConfigLoader.appConfig = new com.garrilix.common.bean.AppConfigBean();
            unnamed.AppConfigLoader.appConfig.setZfb_rta_switch(true);
            unnamed.AppConfigLoader.appConfig.setRta_money(0.5f);
            com.garrilix.common.bean.AppConfigBean.AdCddnList ads = new com.garrilix.common.bean.AppConfigBean.AdCddnList();
            ads.setCddn_ad_qdlxjtc(4); // the account popup, then the withdraw without an ad
            unnamed.AppConfigLoader.appConfig.setAd_cddn_list(ads);
            SignInDataHomeBean week = signInDays();
            week.getDaily_gold().get(0).setJlsp_num(1);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            SignInHelper.Companion.getInstance().showSignInDialog(activity, null, week, code -> Unit.INSTANCE);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View decor = activity.getWindow().getDecorView();

            findBinding(decor, DialogTwoNewerSignInBinding.class).signInButton.performClick();

            awaitMain(() -> findBinding(decor, com.garrilix.walk.databinding.DialogEnterAccountBinding.class) != null, "no account popup");
            assertEquals("0.5元", findBinding(decor, com.garrilix.walk.databinding.DialogEnterAccountBinding.class).tvMoney.getText().toString());
            UserState user = server.user("faults-sign-rta");
            await(() -> !user.withdrawals.isEmpty() && findBinding(decor, DialogNewTwoWithdrawSuccessBinding.class) != null,
                    Duration.ofMillis(200), "no RTA withdrawal");
            assertEquals("0.5", user.withdrawals.get(0).get("money"));
            assertTrue(unnamed.AppConfigLoader.appConfig.isRta_is_tx());
        } finally {
            unnamed.AppConfigLoader.appConfig = config;
        }
    }
}
