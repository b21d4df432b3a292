package com.garrilix.walk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.databinding.DataBindingUtil;

import com.garrilix.cddn.withdraw.WithdrawHelper;
import com.garrilix.common.bean.tx.NWithdrawInfoBean;
import com.garrilix.cddn.ui.adapter.DailyTaskAdapter;
import com.garrilix.cddn.viewmodel.TaskViewModel;
import com.garrilix.common.app.AppExitHelper;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.cddn.DailyTaskBean;
import com.garrilix.common.network.Status;
import com.garrilix.walk.R;
import com.garrilix.walk.databinding.DialogRedHomeBinding;
import com.garrilix.walk.databinding.ItemDailyTaskBinding;
import com.garrilix.walk.dialogk.KNewUserRedPacketDialog;
import com.lxj.xpopup.XPopup;
import com.zzxy.httplibrary.ReportManager;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import stubserver.StubServer;
import unnamed.UidManager;

@RunWith(RobolectricTestRunner.class)
public class WalkDialogsTest {

    /** The binding adapters size views from the current activity, which AppExitHelper tracks. */
    @Before
    public void trackActivities() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppExitHelper.getInstance());
    }

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        forgetEarlierTaps();
        server = new StubServer().start(0);
        ReportManager.setBaseUrlOverride(server.url());
    }

    /**
     * ClickUtils drops taps closer than its interval to the last one; the clock starts again with
     * each test while ClickUtils keeps the earlier test's tap times, so those are cleared.
     */
    private static void forgetEarlierTaps() throws Exception {
        java.lang.reflect.Field taps = com.garrilix.common.utils.ClickUtils.class.getDeclaredField("lastTimes");
        taps.setAccessible(true);
        ((java.util.Map<?, ?>) taps.get(null)).clear();
    }

    /**
     * For the reward dialogs: frames run only as the test's clock advances, since their buttons'
     * endless pulse animations would otherwise keep the looper busy while time passes.
     */
    private static FragmentActivity pulsingDialogHost() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        ReportManager.setBaseUrlOverride(null);
        server.stop();
    }

    /** Runs the main looper until {@code done} holds (server answers come back on it). */
    private static void awaitMain(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer reached the screen", done.getAsBoolean());
    }

    /** Shows the red-envelope-rain start dialog the way RedHomeFragment does. */
    private static RedHomeDialog showRedHomeDialog(FragmentActivity activity, AtomicInteger started) {
        RedHomeDialog dialog = new RedHomeDialog(activity, () -> {
            started.incrementAndGet();
            return Unit.INSTANCE;
        });
        new XPopup.Builder(activity).asCustom(dialog);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void redHomeDialogStartButtonStartsTheRainAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger started = new AtomicInteger();
        RedHomeDialog dialog = showRedHomeDialog(activity, started);
        assertTrue(dialog.isShow());

        DialogRedHomeBinding binding = DataBindingUtil.getBinding(dialog.getPopupImplView());
        assertNotNull(binding);
        binding.thirdImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(started.get() == 1);
        assertFalse(dialog.isShow());
    }

    @Test
    public void redHomeDialogCloseButtonClosesWithoutStartingTheRain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger started = new AtomicInteger();
        RedHomeDialog dialog = showRedHomeDialog(activity, started);

        DialogRedHomeBinding binding = DataBindingUtil.getBinding(dialog.getPopupImplView());
        assertNotNull(binding);
        binding.firstImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(started.get() == 0);
        assertFalse(dialog.isShow());
    }

    @Test
    public void dailyTaskRowsShowTheServersTasksAndTheirProgress() throws InterruptedException {
        UidManager.getInstance().saveUid("tasks-1");
        server.user("tasks-1").tasksDone.add("video");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TaskViewModel model = new TaskViewModel();
        DailyTaskAdapter adapter = new DailyTaskAdapter();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 4000));

        // As TaskFragment loads its list: the view model's answer goes into the adapter.
        model.getDailyTaskResult().observeForever(response -> {
            if (response.getStatus() == Status.SUCCESS) adapter.setList(response.getData().getList());
        });
        model.requestDailyTaskList();
        awaitMain(() -> adapter.getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        List<DailyTaskBean.ItemBean> tasks = adapter.getData();
        assertEquals("video", tasks.get(0).getTitle());
        ItemDailyTaskBinding done = DataBindingUtil.getBinding(list.getChildAt(0));
        ItemDailyTaskBinding open = DataBindingUtil.getBinding(list.getChildAt(1));
        assertEquals("video", done.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, done.stvBtn.getVisibility());
        assertEquals("answer", open.tvTitle.getText().toString());
        assertEquals(View.GONE, open.stvBtn.getVisibility());
        assertEquals("已完成0/1", open.tvFinishText.getText().toString());
    }

    @Test
    public void newUserRedPacketWatchButtonAsksForTheVideo() {
        FragmentActivity activity = pulsingDialogHost();
        AppConfigBean.UserDataBean user = new AppConfigBean.UserDataBean();
        user.setNuser_red_money("0.3");
        List<Integer> answers = new ArrayList<>();

        // As GuideHomeHelper shows it to a new user.
        KNewUserRedPacketDialog dialog = new KNewUserRedPacketDialog(activity, user, type -> {
            answers.add(type);
            return Unit.INSTANCE;
        });
        new XPopup.Builder(activity).asCustom(dialog);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(R.id.watch_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(1), answers);
        assertEquals("0.3元", ((android.widget.TextView) dialog.findViewById(R.id.coin_tv)).getText().toString());
    }

    /** The red-packet sign-in shows the user's texts; the high sign reports 1 and closes, close reports 0. */
    @Test
    public void redPackSignInShowsTheUsersTextsAndReportsEachChoice() {
        FragmentActivity activity = pulsingDialogHost();
        com.garrilix.common.bean.walk.NewHomeMainUserInfo.NewHomeMainUserInfoDataBean data =
                new com.garrilix.common.bean.walk.NewHomeMainUserInfo.NewHomeMainUserInfoDataBean();
        data.setSign_day_text("已连续签到3天");
        com.garrilix.common.bean.walk.NewHomeMainUserInfo info = new com.garrilix.common.bean.walk.NewHomeMainUserInfo();
        info.setData(data);
        List<Integer> choices = new ArrayList<>();
        for (int close : new int[] {R.id.highSignTv, R.id.closeIv}) {
            NewRedPackSignInDialogFragment dialog = new NewRedPackSignInDialogFragment();
            dialog.setUserInfo(info);
            dialog.setSignInListener(choices::add);
            dialog.show(activity.getSupportFragmentManager(), "sign");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals("已连续签到3天", ((android.widget.TextView) dialog.requireView().findViewById(R.id.signDayTv)).getText().toString());

            dialog.requireView().findViewById(close).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertFalse(dialog.isAdded());
        }
        assertEquals(List.of(1, 0), choices);
    }

    /** The newer sign-in's button hands today's entry to the caller and closes; its close mark tells the caller. */
    @Test
    public void newerSignInHandsBackTodayAndItsCancelTellsTheCaller() {
        FragmentActivity activity = pulsingDialogHost();
        List<Object> told = new ArrayList<>();
        for (boolean sign : new boolean[] {true, false}) {
            com.garrilix.walk.dialogk.NewerSignInDialog dialog = new com.garrilix.walk.dialogk.NewerSignInDialog(activity, com.garrilix.FaultsTest.signInDays(),
                    day -> { told.add(day.getDay()); return Unit.INSTANCE; },
                    () -> { told.add("cancel"); return Unit.INSTANCE; });
            new XPopup.Builder(activity).asCustom(dialog);
            dialog.show();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            com.garrilix.walk.databinding.DialogNewerSignInBinding binding = DataBindingUtil.getBinding(dialog.getPopupImplView());

            (sign ? binding.rootLayout : binding.bgImage).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(dialog.isShow());
        }
        assertEquals(List.of(1, "cancel"), told);
    }

    /** The sign-in task dialog hands today's entry to the caller and closes; its close mark tells the caller. */
    @Test
    public void signInTaskDialogHandsBackTodayAndItsCloseTellsTheCaller() {
        FragmentActivity activity = pulsingDialogHost();
        List<Object> told = new ArrayList<>();
        for (int tap : new int[] {R.id.signInBtn, R.id.closeIv}) {
            com.garrilix.walk.dialogk.KNewSignInTaskDialog dialog = new com.garrilix.walk.dialogk.KNewSignInTaskDialog(activity, com.garrilix.FaultsTest.signInDays(),
                    day -> { told.add(day.getDay()); return Unit.INSTANCE; },
                    () -> { told.add("close"); return Unit.INSTANCE; });
            new XPopup.Builder(activity).asCustom(dialog);
            dialog.show();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            dialog.findViewById(tap).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(dialog.isShow());
        }
        assertEquals(List.of(1, "close"), told);
    }

    private static NWithdrawInfoBean withdrawInfo(String money) {
        NWithdrawInfoBean info = new NWithdrawInfoBean();
        info.setMoney(money);
        info.setBind_wx(true);
        info.setPay_type(1);
        return info;
    }

    @Test
    public void withdrawHelperPaysTheChosenAmountOutOfTheServersCash() throws InterruptedException {
        UidManager.getInstance().saveUid("wd-1");
        server.user("wd-1").cashFen = 100;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        List<String> answers = new ArrayList<>();

        WithdrawHelper.Companion.getInstance().start(activity, null, withdrawInfo("0.3"), (code, json) -> {
            codes.add(code);
            answers.add(json);
            return Unit.INSTANCE;
        });
        awaitMain(() -> !codes.isEmpty());

        assertEquals(List.of(2), codes);
        assertTrue(answers.get(0).contains("0.3"));
        assertEquals(70, server.user("wd-1").cashFen);
        assertEquals(1, server.user("wd-1").withdrawals.size());
    }

    @Test
    public void withdrawHelperReportsAFailureWhenTheBalanceIsTooLow() throws InterruptedException {
        UidManager.getInstance().saveUid("wd-2");
        server.user("wd-2").cashFen = 10;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> codes = new ArrayList<>();

        WithdrawHelper.Companion.getInstance().start(activity, null, withdrawInfo("0.3"), (code, json) -> {
            codes.add(code);
            return Unit.INSTANCE;
        });
        awaitMain(() -> !codes.isEmpty());

        assertEquals(List.of(1), codes);
        assertEquals(10, server.user("wd-2").cashFen);
        assertTrue(server.user("wd-2").withdrawals.isEmpty());
    }
}
