package com.ralrolio.common_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
}
