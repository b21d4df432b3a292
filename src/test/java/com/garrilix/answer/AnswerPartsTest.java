package com.garrilix.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity;
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter;
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog;
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog;
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.qcjb.AnswerSignInBean;
import com.garrilix.common.bean.qcjb.GameTaskBean;
import com.garrilix.common.utils.DialogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import java.time.LocalDate;
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomAdapter;
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomKeyAdapter;
import com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment;
import com.garrilix.common.bean.ccy.AnswerKeyBean;
import com.garrilix.common.bean.ccy.IdiomCharsBean;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.zzxy.httplibrary.ReportManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.UidManager;

import android.os.BatteryManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.walk.BatteryChangeEvent;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.dgcd.ui.adapter.ChargeVagueAdapter;
import com.garrilix.dgcd.ui.activity.ChargeAnimActivity;
import com.garrilix.jxcd.ui.dialog.LogOutSuccessDialog;
import com.garrilix.jxcd.ui.dialog.LogOutTipsDialog;
import com.garrilix.walk.R;
import com.lxj.xpopup.core.BasePopupView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AnswerPartsTest {

  private static FragmentActivity activity() {
    return Robolectric.buildActivity(FragmentActivity.class).setup().get();
  }

  /** Account deletion: the warning popup, opened as the log-out screen opens it, runs the
   *  deletion callback when the user confirms. */
  @Test
  public void logOutTipsConfirmRunsTheDeletionCallback() {
    AtomicInteger confirmed = new AtomicInteger();
    BasePopupView popup = new LogOutTipsDialog(activity(), () -> {
      confirmed.incrementAndGet();
      return Unit.INSTANCE;
    }).show();
    ShadowLooper.idleMainLooper();

    assertEquals("注销账号", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
    popup.findViewById(R.id.tv_confirm).performClick();

    assertEquals(1, confirmed.get());
  }

  /** Cancelling the warning leaves the account alone. */
  @Test
  public void logOutTipsCancelDoesNotDelete() {
    AtomicInteger confirmed = new AtomicInteger();
    BasePopupView popup = new LogOutTipsDialog(activity(), () -> {
      confirmed.incrementAndGet();
      return Unit.INSTANCE;
    }).show();
    ShadowLooper.idleMainLooper();

    popup.findViewById(R.id.tv_cancel).performClick();

    assertEquals(0, confirmed.get());
  }

  /** The success popup offers no cancel: only the confirm that leaves. */
  @Test
  public void logOutSuccessOffersOnlyConfirm() {
    BasePopupView popup = new LogOutSuccessDialog(activity(), () -> Unit.INSTANCE).show();
    ShadowLooper.idleMainLooper();

    assertEquals(View.GONE, popup.findViewById(R.id.tv_cancel).getVisibility());
    assertEquals(View.VISIBLE, popup.findViewById(R.id.tv_confirm).getVisibility());
  }

  /** Charging calendar: a day from the install day through today carries the charge mark, a
   *  future day shows its number. */
  @Test
  public void chargeCalendarMarksTodayAndNotTomorrow() {
    FragmentActivity activity = activity();
    ChargeVagueAdapter adapter = new ChargeVagueAdapter(R.layout.item_calendar_charge);
    Calendar today = Calendar.getInstance();
    Calendar tomorrow = Calendar.getInstance();
    tomorrow.add(Calendar.DAY_OF_MONTH, 1);

    View todayCell = LayoutInflater.from(activity).inflate(R.layout.item_calendar_charge, null);
    adapter.renderDay(todayCell, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
        today.get(Calendar.DAY_OF_MONTH));
    View tomorrowCell = LayoutInflater.from(activity).inflate(R.layout.item_calendar_charge, null);
    adapter.renderDay(tomorrowCell, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1,
        tomorrow.get(Calendar.DAY_OF_MONTH));

    assertEquals(View.VISIBLE, todayCell.findViewById(R.id.tv_day_signIn).getVisibility());
    assertEquals(View.INVISIBLE, todayCell.findViewById(R.id.tv_day_of_month).getVisibility());
    assertEquals(View.INVISIBLE, tomorrowCell.findViewById(R.id.tv_day_signIn).getVisibility());
    TextView number = tomorrowCell.findViewById(R.id.tv_day_of_month);
    assertEquals(View.VISIBLE, number.getVisibility());
    assertEquals(String.valueOf(tomorrow.get(Calendar.DAY_OF_MONTH)), number.getText().toString());
  }

  /** Charging animation screen: it stays while charging and closes the
   *  screen when the battery starts discharging. */
  @Test
  public void chargeAnimationClosesWhenDischargingStarts() {
    ChargeAnimActivity activity = Robolectric.buildActivity(ChargeAnimActivity.class).setup().get();
    ShadowLooper.idleMainLooper();

    EventBus.getDefault().post(new BatteryChangeEvent(true, 1, BatteryManager.BATTERY_STATUS_CHARGING));
    ShadowLooper.idleMainLooper();
    assertFalse(activity.isFinishing());

    EventBus.getDefault().post(new BatteryChangeEvent(true, 2, BatteryManager.BATTERY_STATUS_DISCHARGING));
    ShadowLooper.idleMainLooper();
    assertTrue(activity.isFinishing());
  }

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    // Each test starts a fresh clock; a tap time an earlier test left would read as a repeat tap.
    com.garrilix.common.utils.ClickUtils.reset();
    server = new StubServer().start(0);
    ReportManager.setBaseUrlOverride(server.url());
  }

  @After
  public void stopServer() {
    ReportManager.setBaseUrlOverride(null);
    server.stop();
  }

  /** Runs the main looper (and its clock) until {@code done} holds: answers come from the server's thread. */
  private static void awaitMain(BooleanSupplier done, String what) throws InterruptedException {
    long end = System.currentTimeMillis() + 20_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
    assertTrue(what, done.getAsBoolean());
  }

  /** Taps the list item at {@code position} the way a finger would (its view, laid out). */
  private static void tapItem(RecyclerView list, int position) {
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    if (holder == null) {
      list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(4000, MeasureSpec.AT_MOST));
      list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
      holder = list.findViewHolderForAdapterPosition(position);
    }
    assertNotNull("no item at " + position, holder);
    holder.itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Fills the board's blanks the way a player does: select the blank, tap the key with its character. */
  private static void fillBoard(RecyclerView board, RecyclerView keys) {
    AnswerIdiomAdapter boardAdapter = (AnswerIdiomAdapter) board.getAdapter();
    AnswerIdiomKeyAdapter keyAdapter = (AnswerIdiomKeyAdapter) keys.getAdapter();
    List<IdiomCharsBean.GridsBean> cells = boardAdapter.getData();
    for (int i = 0; i < cells.size(); i++) {
      IdiomCharsBean.GridsBean cell = cells.get(i);
      if (!cell.isSpace() || !cell.getIdiom().isEmpty()) continue;
      tapItem(board, i);
      List<AnswerKeyBean> pad = keyAdapter.getData();
      int key = -1;
      for (int k = 0; k < pad.size(); k++) {
        if (!pad.get(k).isHide() && pad.get(k).getAnswer_str().equals(cell.getRightKey())) {
          key = k;
          break;
        }
      }
      assertTrue("no key for " + cell.getRightKey(), key >= 0);
      tapItem(keys, key);
    }
  }

  private static AnswerQYActivity openQuiz() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerQYActivity.class);
    return Robolectric.buildActivity(AnswerQYActivity.class, intent).setup().get();
  }

  /**
   * The idiom challenge, opened as the home and task pages open it: the server's board arrives,
   * the player fills its blanks from the key pad, the page hands the level in and the server moves
   * the player on (level, gold, one energy spent); the page loads the next board.
   */
  @Test
  public void quizBoardFilledWithTheRightKeysPassesTheLevelOnTheServer() throws Exception {
    UidManager.getInstance().saveUid("quiz-1");
    AnswerQYActivity activity = openQuiz();
    RecyclerView board = activity.findViewById(R.id.idiom_rv);
    RecyclerView keys = activity.findViewById(R.id.key_rv);
    awaitMain(() -> keys.getAdapter().getItemCount() > 0 && board.getAdapter().getItemCount() == 81,
        "the board never arrived");
    List<String> firstPad = padOf(keys);

    fillBoard(board, keys);

    awaitMain(() -> server.user("quiz-1").quizLevel == 2, "the level was never handed in");
    assertEquals(20, server.user("quiz-1").gold);
    assertEquals(4, server.user("quiz-1").lives);
    awaitMain(() -> !padOf(keys).equals(firstPad), "the next board never came");
  }

  /** The key pad's characters, sorted. */
  private static List<String> padOf(RecyclerView keys) {
    List<String> pad = new java.util.ArrayList<>();
    for (AnswerKeyBean key : ((AnswerIdiomKeyAdapter) keys.getAdapter()).getData()) {
      pad.add(key.getAnswer_str());
    }
    java.util.Collections.sort(pad);
    return pad;
  }

  /** Energy over: a filled board is refused by the server, the player stays on the level and is told why. */
  @Test
  public void quizWithoutEnergyIsRefusedAndTheLevelStays() throws Exception {
    UidManager.getInstance().saveUid("quiz-2");
    server.user("quiz-2").lives = 0;
    AnswerQYActivity activity = openQuiz();
    RecyclerView board = activity.findViewById(R.id.idiom_rv);
    RecyclerView keys = activity.findViewById(R.id.key_rv);
    awaitMain(() -> keys.getAdapter().getItemCount() > 0 && board.getAdapter().getItemCount() == 81,
        "the board never arrived");

    fillBoard(board, keys);

    awaitMain(() -> "能量不足".equals(ShadowToast.getTextOfLatestToast()), "the refusal was never shown");
    assertEquals(1, server.user("quiz-2").quizLevel);
    assertEquals(0, server.user("quiz-2").gold);
  }

  /**
   * The lottery wheel, opened as the quiz page opens it: a draw (after its video) takes one of the
   * day's draws on the server, the wheel stops on the prize and the prize popup shows the energy
   * the server added.
   */
  @Test
  public void lotteryDrawSpinsToThePrizeTheServerGave() throws Exception {
    UidManager.getInstance().saveUid("wheel-1");
    FragmentActivity quiz = activity();
    Intent intent = BaseReplaceFragmentActivity.newIntent(new AnswerLotteryFragment(), quiz);
    FragmentActivity page = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, intent).setup().get();
    TextView count = page.findViewById(R.id.tv_surplus_count);
    awaitMain(() -> "(5次)".equals(count.getText().toString()), "the wheel page never loaded");
    int livesBefore = server.user("wheel-1").lives;

    page.findViewById(R.id.btn_lottery).performClick();
    awaitMain(() -> server.user("wheel-1").quizDrawsLeft == 4, "no draw reached the server");
    // the wheel turns for WheelSurfView.DURATION before it stops on the prize
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    awaitMain(() -> page.getWindow().getDecorView().findViewById(R.id.awardNumIv) != null,
        "the prize popup never showed");

    TextView prize = page.getWindow().getDecorView().findViewById(R.id.awardNumIv);
    assertEquals("+1", prize.getText().toString());
    assertEquals(livesBefore + 1, server.user("wheel-1").lives);
  }

  /** A draw changes only the button text: the draws-left texts stay as the server gave them. */
  @Test
  public void lotteryDrawKeepsTheDrawsLeftTextsWhileTheButtonTextChanges() throws Exception {
    UidManager.getInstance().saveUid("wheel-2");
    Intent intent = BaseReplaceFragmentActivity.newIntent(new AnswerLotteryFragment(), activity());
    FragmentActivity page = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, intent).setup().get();
    TextView count = page.findViewById(R.id.tv_surplus_count);
    TextView tip = page.findViewById(R.id.tv_surplus_tip);
    awaitMain(() -> "(5次)".equals(count.getText().toString()), "the wheel page never loaded");

    page.findViewById(R.id.btn_lottery).performClick();
    awaitMain(() -> server.user("wheel-2").quizDrawsLeft == 4, "no draw reached the server");

    assertEquals("看视频抽奖励", ((TextView) page.findViewById(R.id.tv_button_text)).getText().toString());
    assertEquals("(5次)", count.getText().toString());
    assertEquals("今日还剩余5次机会", tip.getText().toString());
  }

  /**
   * The quiz home's sign-in: the week comes from the server, the dialog is built on it the way the
   * home builds it when today is not signed, and signing moves the server's week on and pays the
   * day's coins.
   */
  @Test
  public void answerHomeSignInSignsTodayOnTheServer() throws Exception {
    UidManager.getInstance().saveUid("home-sign-1");
    FragmentActivity activity = activity();
    AnswerHomeViewModel vm = new AnswerHomeViewModel();
    vm.loadSignInList();
    awaitMain(() -> vm.getSignInList().getValue() != null, "the sign-in week never arrived");
    List<AnswerSignInBean.Result.Daily_gold> week = vm.getSignInList().getValue().getDaily_gold();
    BasePopupView popup = DialogUtils.createPopupBuilder(activity)
        .asCustom(new AnswerHomeSignInDialog(activity, vm, week)).show();
    ShadowLooper.idleMainLooper();
    TextView sign = popup.findViewById(R.id.tv_sign);
    assertEquals("领取", sign.getText().toString());

    sign.performClick();

    awaitMain(() -> vm.getSignInResult().getValue() != null, "the sign-in never came back");
    assertEquals(1, server.user("home-sign-1").signDays);
    assertEquals(LocalDate.now(), server.user("home-sign-1").lastSignDate);
    assertEquals(100, server.user("home-sign-1").gold);
  }

  /**
   * The home's task sheet: the server's tasks are listed, the done one (today's sign-in) is
   * claimed from its button, the server pays it once and the row turns to taken.
   */
  @Test
  public void answerHomeTaskClaimPaysTheTaskOnTheServer() throws Exception {
    UidManager.getInstance().saveUid("home-task-1");
    server.user("home-task-1").lastSignDate = LocalDate.now();
    server.user("home-task-1").signDays = 1;
    FragmentActivity activity = activity();
    AnswerHomeViewModel vm = new AnswerHomeViewModel();
    AtomicInteger allTaken = new AtomicInteger();
    BasePopupView popup = new XPopup.Builder(activity)
        .popupAnimation(PopupAnimation.TranslateFromBottom)
        .asCustom(new GameTaskDialog(activity, vm, () -> Unit.INSTANCE, () -> Unit.INSTANCE, none -> {
          if (none) allTaken.incrementAndGet();
          return Unit.INSTANCE;
        }, () -> Unit.INSTANCE)).show();
    RecyclerView list = popup.findViewById(R.id.rv);
    awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, "the tasks never arrived");
    List<GameTaskBean.Result.TaskItemBean> tasks = vm.getGameTaskList().getValue().getData().getTaskList();
    assertEquals(Integer.valueOf(1), tasks.get(0).getStatus());
    assertEquals(Integer.valueOf(0), tasks.get(1).getStatus());

    list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(4000, MeasureSpec.AT_MOST));
    list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stv_btn).performClick();

    awaitMain(() -> server.user("home-task-1").tasksRewarded.contains("game_task_1"), "the claim never reached the server");
    assertEquals(300, server.user("home-task-1").gold);
    GameTaskAdapter rows = (GameTaskAdapter) list.getAdapter();
    awaitMain(() -> Integer.valueOf(2).equals(rows.getData().get(0).getStatus()), "the row never turned to taken");
    assertEquals("恭喜您领了0.03元", ShadowToast.getTextOfLatestToast());
    assertEquals("no other reward waits, so the sheet closes", 1, allTaken.get());
  }

  /** Withdrawing from the home's result needs a way: with neither WeChat nor Alipay bound the
   *  confirm asks for one and nothing is paid out. */
  @Test
  public void answerHomeWithdrawWithoutAWayIsNotSent() throws Exception {
    UidManager.getInstance().saveUid("home-way-1");
    FragmentActivity activity = activity();
    AnswerHomeViewModel vm = new AnswerHomeViewModel();
    vm.loadAnswerHome();
    awaitMain(() -> vm.getAnswerHomeLiveData().getValue() != null
        && vm.getAnswerHomeLiveData().getValue().getData() != null, "the home never arrived");
    BasePopupView popup = DialogUtils.createPopupBuilder(activity)
        .asCustom(new SelectWithdrawWayDialog(activity, vm)).show();
    ShadowLooper.idleMainLooper();

    popup.findViewById(R.id.tv_confirm).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    assertEquals("请选择提现方式授权绑定", ShadowToast.getTextOfLatestToast());
    assertNull(vm.getWithdrawResult().getValue());
    assertTrue(server.user("home-way-1").withdrawals.isEmpty());
  }

  /** The receiver form, opened over the answer home's view model, refuses a submit without a name. */
  @Test
  public void fillReceiverInfoRefusesASubmitWithoutAName() {
    com.garrilix.common.utils.ClickUtils.reset();
    FragmentActivity activity = activity();
    BasePopupView popup = DialogUtils.createPopupBuilder(activity)
        .asCustom(new com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog(activity, new AnswerHomeViewModel())).show();
    ShadowLooper.idleMainLooper();

    popup.findViewById(R.id.submit_button).performClick();

    assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
  }

  /** WeChat's reply, its profile sent to the server: a refused bind is told as failed, a good one selects WeChat. */
  @Test
  public void selectWithdrawWayTellsAFailedWechatBindAndSelectsWechatOnSuccess() throws Exception {
    UidManager.getInstance().saveUid("home-way-2");
    FragmentActivity activity = activity();
    AnswerHomeViewModel vm = new AnswerHomeViewModel();
    BasePopupView popup = DialogUtils.createPopupBuilder(activity)
        .asCustom(new SelectWithdrawWayDialog(activity, vm)).show();
    ShadowLooper.idleMainLooper();
    popup.findViewById(R.id.tv_wx).performClick();

    server.user("home-way-2").destroyed = true;
    EventBus.getDefault().post(new BindWXEvent("wx-code", String.valueOf(RewardPosition.WX_BIND)));
    awaitMain(() -> vm.getWechatAuthResult().getValue() != null, "the bind never came back");
    assertEquals("绑定微信失败", ShadowToast.getTextOfLatestToast());

    server.user("home-way-2").destroyed = false;
    EventBus.getDefault().post(new BindWXEvent("wx-code", String.valueOf(RewardPosition.WX_BIND)));
    awaitMain(() -> Boolean.TRUE.equals(vm.getWechatAuthResult().getValue()), "the second bind never came back");
    com.garrilix.answer.databinding.DialogSelectWithdrawWayBinding binding =
        androidx.databinding.DataBindingUtil.getBinding((View) popup.findViewById(R.id.tv_wx).getParent());
    assertEquals(Integer.valueOf(0), binding.getWithdrawWay());
  }
}
