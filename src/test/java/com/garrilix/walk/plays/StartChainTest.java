/*
 * Checks the routing splash InnerSplashActivityNew, which reads a position extra, starts one
 * screen and finishes itself. It also checks the lucky red page the splash leads to and the ATM
 * withdrawal page, each against a stub server started per test. routeFrom is the one way in to the
 * splash: it builds the splash, drains the main looper and returns the intent the splash started.
 * Tests either inspect that intent or build it as the next activity. Server state is seeded
 * through server.user(uid) before a page loads and read back afterwards, to see what the page's
 * requests changed.
 */
package com.garrilix.walk.plays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.garrilix.common.app.AppExitHelper;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.AtmWithDrawActivity;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.plays.activity.LuckyRedActivity;
import com.ralrolio.common_business.ninelottery.ui.NineLotteryFragment;
import com.zzxy.httplibrary.ReportManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.UidManager;

/**
 * The start chain's routing splash (InnerSplashActivityNew) and the lucky red packet it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppExitHelper.getInstance());
        server = new StubServer().start(0);
        // Set before any page is built, since pages send their first requests during setup.
        ReportManager.setBaseUrlOverride(server.url());
    }

    @After
    public void tearDown() {
        ReportManager.setBaseUrlOverride(null);
        server.stop();
    }

    /**
     * Same polling as in the plays tests: 20 ms real sleeps between drains of the main looper,
     * failing with what after 15 s.
     */
    private static void awaitMain(BooleanSupplier done, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** Opens the routing splash the way the home list does (POSITION_KEY extra) and returns what it started. */
    private static Intent routeFrom(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InnerSplashActivityNew.class)
                .putExtra(InnerSplashActivityNew.POSITION_KEY, position);
        Activity splash = Robolectric.buildActivity(InnerSplashActivityNew.class, intent).setup().get();
        // Runs the tasks the splash posted during setup, in case the routing is posted rather than
        // done inline.
        shadowOf(Looper.getMainLooper()).idle();
        // The splash must finish itself after routing; a splash left open fails here, before its
        // started intent is read.
        assertTrue("the routing splash stays open", splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("position " + position + " started nothing", next);
        return next;
    }

    /**
     * The id must name a TextView in the activity's current layout, or this cast or call throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Position 3 (M点福袋) opens the lucky red page; position 2 (大转盘) hosts the nine-grid lottery. */
    @Test
    public void innerSplashPositionsReachTheScreensTheyName() {
        Intent red = routeFrom(InnerSplashActivityNew.POSITION_RED);
        assertEquals(LuckyRedActivity.class.getName(), red.getComponent().getClassName());

        Intent lottery = routeFrom(InnerSplashActivityNew.POSITION_NINE_LOTTERY);
        assertEquals(BaseReplaceFragmentActivity.class.getName(), lottery.getComponent().getClassName());
        // The lottery goes through the generic fragment host, which learns the fragment to show
        // from the class name in the "replace_fragment_class" extra.
        assertEquals(NineLotteryFragment.class.getName(), lottery.getStringExtra("replace_fragment_class"));
    }

    /** The lucky red page reached from the splash opens a bag: the gold shows and the server's balance rises. */
    @Test
    public void openingALuckyBagAddsItsGoldOnTheServer() throws Exception {
        UidManager.getInstance().saveUid("lucky-red-1");
        Intent red = routeFrom(InnerSplashActivityNew.POSITION_RED);
        // The splash's intent is used as it is, so the page sees any extras the splash added.
        LuckyRedActivity page = Robolectric.buildActivity(LuckyRedActivity.class, red).setup().get();
        // A fresh user has 3 of 3 bags left; contains is used because the label holds more text
        // around the fraction.
        awaitMain(() -> text(page, R.id.tv_lucky_red_remain).contains("3/3"), "the page never loaded");
        assertEquals("福袋内有 100 金币", text(page, R.id.tv_lucky_red_gold));

        page.findViewById(R.id.tv_lucky_red_open).performClick();
        // The page reloads after the open request, and the counter dropping to 2/3 marks that
        // reload.
        awaitMain(() -> text(page, R.id.tv_lucky_red_remain).contains("2/3"), "the page never reloaded after the bag");

        assertEquals("恭喜获得 100 金币", text(page, R.id.tv_lucky_red_result));
        // The server balance went from 0 to 100, the amount the bag showed before it was opened.
        assertEquals(100, server.user("lucky-red-1").gold);
        assertEquals("我的金币：100", text(page, R.id.tv_lucky_red_balance));
        // The next bag's amount, 150, comes from the state the page reloaded.
        assertEquals("福袋内有 150 金币", text(page, R.id.tv_lucky_red_gold));
    }

    /** With today's bags all opened the page says so and its button stays off: a tap asks nothing of the server. */
    @Test
    public void noBagLeftKeepsTheOpenButtonOff() throws Exception {
        UidManager.getInstance().saveUid("lucky-red-2");
        for (int n = 0; n < 3; n++) {
            // Marks bags 0, 1 and 2 of today as rewarded, using keys of the form lucky_red_ plus
            // LocalDate.now() in ISO form plus _n, so the page finds none left.
            server.user("lucky-red-2").tasksRewarded.add("lucky_red_" + LocalDate.now() + "_" + n);
        }
        // Built without an intent, so this test does not go through the splash.
        LuckyRedActivity page = Robolectric.buildActivity(LuckyRedActivity.class).setup().get();
        awaitMain(() -> text(page, R.id.tv_lucky_red_remain).contains("0/3"), "the page never loaded");

        assertEquals("今日福袋已领完，明天再来", text(page, R.id.tv_lucky_red_gold));
        assertFalse(page.findViewById(R.id.tv_lucky_red_open).isEnabled());
        page.findViewById(R.id.tv_lucky_red_open).performClick();
        // A real sleep gives any request the tap might have sent time to reach the server before
        // the checks below.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // An empty result label and gold still at 0 show that the tap did nothing.
        assertEquals("", text(page, R.id.tv_lucky_red_result));
        assertEquals(0, server.user("lucky-red-2").gold);
    }

    /** The ATM page sends the chosen amount with the phone account: the server pays it out of the user's cash. */
    @Test
    public void anAtmWithdrawalPaysTheChosenAmountOnTheServer() throws Exception {
        UidManager.getInstance().saveUid("atm-1");
        // 100 fen of cash to withdraw from.
        server.user("atm-1").cashFen = 100;
        AtmWithDrawActivity page = Robolectric.buildActivity(AtmWithDrawActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(R.id.et_atm_phone)).setText("13800000000");
        ((EditText) page.findViewById(R.id.et_atm_code)).setText("1234");
        ((EditText) page.findViewById(R.id.et_atm_name)).setText("name");

        page.findViewById(R.id.tv_atm_submit).performClick();
        awaitMain(() -> server.user("atm-1").withdrawals.size() == 1, "the withdrawal never reached the server");

        // The money field arrives as the string "0.3", the amount the page sends when the test
        // picks none. Taking 30 fen from 100 leaves 70.
        assertEquals("0.3", server.user("atm-1").withdrawals.get(0).get("money"));
        assertEquals(70, server.user("atm-1").cashFen);
    }
}
