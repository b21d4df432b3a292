/*
 * Opens the walk red-envelope screens, the task centre and the idiom answer page under
 * Robolectric, with the report client pointed at a stub server started for each test. Each test
 * then checks what the screen shows against the state seeded in that server's UserState. A test
 * saves a uid before building any screen, so the app's requests carry it and the server user with
 * the same id is the one seeded and inspected. Replies arrive off the main thread, so awaitMain
 * polls a condition while draining the main looper. later() moves the looper clock forward so that
 * taps get past the click debounce.
 */
package com.garrilix.walk.plays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.app.AppExitHelper;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.plays.activity.DayAtmActivity;
import com.garrilix.walk.plays.activity.HbyActivity;
import com.garrilix.walk.plays.activity.RedEnvelopesActivity;
import com.garrilix.walk.redenveloprain.activity.RedHomeActivity;
import com.garrilix.walk.redenveloprain.fragment.RedHomeFragment;
import com.zzxy.httplibrary.ReportManager;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.UserState;
import unnamed.UidManager;

/**
 * The walk red-envelope screens (plays.activity), the task centre and the classic idiom answer
 * page, each opened the way the app opens it, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaysTest {

    /**
     * Created fresh for every test; its url is installed as the report client's base URL and
     * cleared again in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts a fresh clock; a tap time an earlier test left would read as a repeat tap.
        com.garrilix.common.utils.ClickUtils.reset();
        // Lets AppExitHelper receive lifecycle callbacks for the activities the tests build below.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppExitHelper.getInstance());
        server = new StubServer().start(0);
        // Must be in place before any activity is built, because the screens send their first
        // requests during setup().
        ReportManager.setBaseUrlOverride(server.url());
    }

    @After
    public void tearDown() {
        // Cleared before stopping, so nothing built later still points at this test's server.
        ReportManager.setBaseUrlOverride(null);
        server.stop();
    }

    /**
     * Polls for up to 15 s of wall-clock time. Each round sleeps 20 ms so the stub server's thread
     * can answer, then runs every task queued on the main looper so that callbacks posted from
     * network threads reach the views. The condition is read once more after the loop, so a
     * timeout fails with the message in what.
     */
    private static void awaitMain(BooleanSupplier done, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist and its first loads have started when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent intentFor(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Takes the intent the previous activity recorded through startActivity and builds it as a
     * BaseReplaceFragmentActivity, so it assumes the next page is always hosted in that container.
     * getNextStartedActivity removes the intent it returns, so a second call sees the one after
     * it.
     */
    private static BaseReplaceFragmentActivity openNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no page was opened", next);
        return Robolectric.buildActivity(BaseReplaceFragmentActivity.class, next).setup().get();
    }

    /**
     * Returns the first fragment in the support fragment manager that is an instance of type,
     * subclasses included. Fragments held by child managers are not searched.
     */
    private static <T> T page(FragmentActivity activity, Class<T> type) {
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** A screen of the task centre / answer part by name; the test waits while it is still out of the build. */
    private static Fragment newFragment(String className) throws Exception {
        Class<?> type;
        try {
            type = Class.forName(className);
        } catch (ClassNotFoundException e) {
            type = null;
        }
        // A class that Class.forName could not load turns the test into a skipped one through
        // Assume, not a failure or a NullPointerException.
        Assume.assumeNotNull(type);
        // Needs a public no-argument constructor; the fragment is created without an arguments
        // bundle.
        return (Fragment) type.getDeclaredConstructor().newInstance();
    }

    /**
     * Forces a measure and layout pass at exactly 1080 px wide and at most 6000 px tall, so a
     * RecyclerView creates and binds child views for the rows that fit. Rows below that height are
     * not children and cannot be found.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The row of {@code list} whose text view {@code textId} reads {@code text}. */
    private static View row(RecyclerView list, int textId, String text) {
        // Laid out first so getChildCount covers the rows of the adapter's latest data.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            // contentEquals compares the label's CharSequence, spanned or not, with the wanted
            // text. Rows without that TextView are passed over, and the first match wins.
            if (label != null && text.contentEquals(label.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row reads " + text);
    }

    /** Taps happen past the debounce of earlier taps. */
    private static void later() {
        // Advances the main looper's clock by 2 s and runs the tasks that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    // ─── The plays screens ──────────────────────────────────────────────────

    /** The 100-yuan cash envelope ("byxjhb", as the task centre and the home open it): the cash rain home with the server's chances. */
    @Test
    public void cashRedEnvelopeShowsTheCashRainWithTheServersChances() throws Exception {
        // Saved before the activity is built, since the screen's first request goes out during
        // setup.
        UidManager.getInstance().saveUid("plays-cash-1");
        UserState user = server.user("plays-cash-1");
        // The chance label must end up showing this 4; the whole label text is compared.
        user.rainRounds = 4;
        CashRedEnvelopeActivity cash = open(CashRedEnvelopeActivity.class, intentFor(CashRedEnvelopeActivity.class));
        // The id comes from the common_business R class, not the walk one.
        TextView chances = cash.findViewById(com.ralrolio.common_business.R.id.chance_num_tv);
        awaitMain(() -> "剩余4次机会".equals(chances.getText().toString()), "the cash rain never loaded");
    }

    /** The rain task row (title with 红包雨, its url in the extras): the coin rain home, for the row's url, with the server's chances. */
    @Test
    public void hbyShowsTheCoinRainHomeOfTheTaskRow() throws Exception {
        UidManager.getInstance().saveUid("plays-hby-1");
        server.user("plays-hby-1").rainRounds = 1;
        Intent intent = intentFor(HbyActivity.class);
        Bundle extras = new Bundle();
        // Key "url"; the assertion below checks that HbyActivity passes the value on, unchanged,
        // into the RedHomeFragment's arguments.
        extras.putString("url", "hby://rain");
        intent.putExtras(extras);
        HbyActivity hby = open(HbyActivity.class, intent);
        // requireArguments throws if the fragment was added without arguments, so this line also
        // fails when the extras were not forwarded.
        assertEquals("hby://rain", page(hby, RedHomeFragment.class).requireArguments().getString("url"));
        TextView times = hby.findViewById(com.garrilix.walk.R.id.left_times_tv);
        awaitMain(() -> "剩余1次机会".equals(times.getText().toString()), "the rain home never loaded");
    }

    /** 精彩红包 (home float task 4 / rule 4 of the task centre): the red-envelope home with the chances the server counts. */
    @Test
    public void redEnvelopesShowsTheRedEnvelopeHome() throws Exception {
        UidManager.getInstance().saveUid("plays-red-1");
        server.user("plays-red-1").rainRounds = 2;
        RedEnvelopesActivity red = open(RedEnvelopesActivity.class, intentFor(RedEnvelopesActivity.class));
        TextView times = red.findViewById(com.garrilix.walk.R.id.left_times_tv);
        awaitMain(() -> "剩余2次机会".equals(times.getText().toString()), "the red-envelope home never loaded");
        // Checked only after the count has loaded: with 2 rounds left, the start button is
        // enabled.
        assertTrue(red.findViewById(com.garrilix.walk.R.id.red_start_iv).isEnabled());
    }

    /** The daily ATM row: the ATM withdraw screen, signed up to the activity on the server. */
    @Test
    public void dayAtmShowsTheAtmWithdrawSignedUp() throws Exception {
        UidManager.getInstance().saveUid("plays-atm-1");
        // No state is seeded for this uid. Once the sign-up label shows, the server user's
        // tasksDone must hold "signup".
        DayAtmActivity atm = open(DayAtmActivity.class, intentFor(DayAtmActivity.class));
        TextView signup = atm.findViewById(com.garrilix.walk.R.id.tv_atm_signup);
        awaitMain(() -> "活动报名成功".equals(signup.getText().toString()), "the ATM page never signed up");
        assertTrue(server.user("plays-atm-1").tasksDone.contains("signup"));
    }

    // ─── Task centre ────────────────────────────────────────────────────────

    private BaseReplaceFragmentActivity openTaskCentre(String uid) throws Exception {
        UidManager.getInstance().saveUid(uid);
        // Created by name through newFragment, so the test is skipped wherever that class cannot
        // be loaded.
        Fragment tasks = newFragment("com.garrilix.cddn.ui.fragment.TaskFragment");
        // As the main shell's pager hands it over: the page it shows.
        tasks.setUserVisibleHint(true);
        // A bare FragmentActivity serves only as the context that
        // BaseReplaceFragmentActivity.start launches from; openNext then builds the intent it
        // recorded.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseReplaceFragmentActivity.start(tasks, host);
        BaseReplaceFragmentActivity centre = openNext(host);
        RecyclerView list = centre.findViewById(com.garrilix.walk.R.id.rv_task);
        // Waits for exactly 5 rows, the task count these tests expect from the stub server; any
        // other count keeps waiting until the 15 s timeout.
        awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5, "the task list never loaded");
        return centre;
    }

    /** The task centre lists the server's tasks; the rain task opens the coin rain home. */
    @Test
    public void taskCentreListsTheServersTasksAndTheRainTaskOpensTheRain() throws Exception {
        BaseReplaceFragmentActivity centre = openTaskCentre("plays-task-1");
        RecyclerView list = centre.findViewById(com.garrilix.walk.R.id.rv_task);
        // Two seconds of looper time pass so the tap below is not swallowed by the debounce.
        later();
        row(list, com.garrilix.walk.R.id.tvTitle, "rain").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The tapped row's target is read from the centre's recorded intents; only the target's
        // class name is compared, not its extras.
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertNotNull("the rain task opened nothing", next);
        assertEquals(RedHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Lives full again on the server: reloading the board stops the running life countdown at 00:00. */
    @Test
    public void aReloadWithFullLivesStopsTheRunningLifeCountdown() throws Exception {
        UidManager.getInstance().saveUid("plays-life-1");
        UserState user = server.user("plays-life-1");
        // One life below FREE_LIVES puts the board into regaining a life, so once loaded the
        // countdown label reads 05:00.
        user.lives = UserState.FREE_LIVES - 1;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Opened from a bare host instead of from the task centre, so it needs no task list.
        BaseReplaceFragmentActivity.start(newFragment("com.garrilix.answer.fragment.AnswerIdiomNewFragment"), host);
        BaseReplaceFragmentActivity idiom = openNext(host);
        TextView lifeTime = idiom.findViewById(com.garrilix.answer.R.id.lifeTimeTv);
        awaitMain(() -> "05:00".equals(lifeTime.getText().toString()), "the life countdown never started");

        // Changed only on the server; the page learns of it only when the tap below reloads the
        // board.
        user.lives = UserState.FREE_LIVES;
        later();
        idiom.findViewById(com.garrilix.answer.R.id.againAnswerIv).performClick();
        awaitMain(() -> "00:00".equals(lifeTime.getText().toString()), "the full lives never showed");
        // Another 2 s of looper time after 00:00 first shows, so a countdown still ticking would
        // have moved the label on before the assertion below.
        later();

        assertEquals("00:00", lifeTime.getText().toString());
    }

    /**
     * The answer task opens the classic idiom page; its board comes from the server, the two blanks
     * filled from the key pad send the answer, the server moves to the next level for one life, and
     * the result shows.
     */
    @Test
    public void answerTaskOpensTheIdiomPageWhichAnswersOnTheServer() throws Exception {
        BaseReplaceFragmentActivity centre = openTaskCentre("plays-idiom-1");
        UserState user = server.user("plays-idiom-1");
        RecyclerView list = centre.findViewById(com.garrilix.walk.R.id.rv_task);
        later();
        row(list, com.garrilix.walk.R.id.tvTitle, "answer").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        BaseReplaceFragmentActivity idiom = openNext(centre);
        // Compared by name, because this test loads the fragment class only by name.
        assertEquals("com.garrilix.answer.fragment.AnswerIdiomNewFragment",
                idiom.getSupportFragmentManager().getFragments().get(0).getClass().getName());
        TextView level = idiom.findViewById(com.garrilix.answer.R.id.levelTv);
        // The level label for level 1 showing proves the board came back from the server.
        awaitMain(() -> "第1关".equals(level.getText().toString()), "the board never loaded");

        // Level 1 is 一心一意 with 心 and 意 blank; the first blank is selected.
        RecyclerView keys = idiom.findViewById(com.garrilix.answer.R.id.answerLLy);
        later();
        // Each key tap comes 2 s after the last, so the debounce does not swallow the second one.
        row(keys, com.garrilix.answer.R.id.idiomKeyTv, "心").performClick();
        later();
        row(keys, com.garrilix.answer.R.id.idiomKeyTv, "意").performClick();
        // More looper time so the answer submission, posted after the second blank is filled,
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // quizLevel is written by the server thread and read here; the poll waits until it reaches
        // 2.
        awaitMain(() -> user.quizLevel == 2, "the answer never reached the server");

        // The answer cost exactly one life on the server: FREE_LIVES before, one less after.
        assertEquals(UserState.FREE_LIVES - 1, user.lives);
        View next = idiom.findViewById(com.garrilix.answer.R.id.toNextIv);
        awaitMain(next::isShown, "the result never showed");
        // The board is taken as the parent of the pull-to-refresh layout, and it must be GONE once
        // the result is up.
        ViewGroup board = (ViewGroup) idiom.findViewById(com.garrilix.answer.R.id.pull_refresh_layout).getParent();
        assertEquals(View.GONE, board.getVisibility());
    }
}
