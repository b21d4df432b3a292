package com.common.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.setting.databinding.FragmentAboutUsBinding;
import com.common.setting.databinding.FragmentLogOutBinding;
import com.common.setting.databinding.FragmentToolMineBinding;
import com.common.setting.databinding.ToolFragmentSettingBinding;
import com.common.setting.ui.fragment.AboutUsFragment;
import com.common.setting.ui.fragment.ToolLogOutFragment;
import com.common.setting.ui.fragment.ToolMineFragment;
import com.common.setting.ui.fragment.ToolSettingFragment;
import com.garrilix.answer.dialog.TxTaskDialogFragment;
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment;
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel;
import com.garrilix.answer.databinding.FragmentUserWalletBinding;
import com.garrilix.common.bean.qcjb.AnswerSignInBean;
import com.garrilix.common.bean.qcjb.RankBean;
import com.garrilix.common.utils.AppUtil;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weldeza.home.health.activity.MainActivity;
import com.weldeza.home.health.activity.ToolMainActivity;
import com.zzxy.httplibrary.ReportManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.UserState;
import unnamed.SettingModel;
import unnamed.UidManager;

/**
 * Faults in the tool shell's mine page and the answer part, each run the way the app runs it
 * against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolFaultsTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    com.garrilix.common.utils.ClickUtils.reset();
    server = new StubServer().start(0);
    ReportManager.setBaseUrlOverride(server.url());
  }

  @After
  public void stopServer() {
    org.robolectric.shadows.ShadowChoreographer.setPaused(false);
    ReportManager.setBaseUrlOverride(null);
    server.stop();
  }

  private static void awaitMain(BooleanSupplier done, String what) throws InterruptedException {
    long end = System.currentTimeMillis() + 15_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
    assertTrue(what, done.getAsBoolean());
  }

  /** The screen {@code from} started next, waited for. */
  private static Intent nextStarted(Activity from) throws InterruptedException {
    Intent[] next = new Intent[1];
    awaitMain(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null, "no screen was started");
    return next[0];
  }

  private static <T extends Fragment> T shown(FragmentActivity host, Class<T> type) throws InterruptedException {
    Fragment[] found = new Fragment[1];
    awaitMain(() -> {
      for (Fragment f : host.getSupportFragmentManager().getFragments()) {
        if (type.isInstance(f) && f.isResumed() && f.getView() != null) found[0] = f;
      }
      return found[0] != null;
    }, type.getSimpleName() + " is not shown");
    return type.cast(found[0]);
  }

  /** The page the last tap opened (a BaseReplaceFragmentActivity), showing {@code type}. */
  private static <T extends Fragment> T nextPage(Activity from, Class<T> type) throws InterruptedException {
    FragmentActivity page = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, nextStarted(from)).setup().get();
    return shown(page, type);
  }

  private static <T extends ViewDataBinding> T binding(Fragment page) {
    return DataBindingUtil.getBinding(page.requireView());
  }

  private ToolMainActivity shell;

  /** The mine tab of the tool shell, its rows loaded from the server. */
  private RecyclerView openMineRows() throws InterruptedException {
    shell = Robolectric.buildActivity(ToolMainActivity.class).setup().get();
    BottomNavigationView navigation = shell.findViewById(com.weldeza.home.R.id.bottomNavigation);
    String wanted = shell.getString(com.weldeza.home.R.string.tab_title_mine);
    for (int i = 0; i < navigation.getMenu().size(); i++) {
      MenuItem tab = navigation.getMenu().getItem(i);
      if (wanted.contentEquals(tab.getTitle())) navigation.setSelectedItemId(tab.getItemId());
    }
    FragmentToolMineBinding mine = binding(shown(shell, ToolMineFragment.class));
    awaitMain(() -> mine.rclData.getAdapter() != null && mine.rclData.getAdapter().getItemCount() > 0, "the mine page has no rows");
    while (shadowOf(shell).getNextStartedActivity() != null) { }
    return mine.rclData;
  }

  /** Lays a list out as a frame would (frames may be paused), so that its rows are bound. */
  public static void layOut(RecyclerView rows) {
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
    rows.layout(0, 0, 1080, rows.getMeasuredHeight());
  }

  /** Taps the settings-style row titled {@code title}. */
  @SuppressWarnings("unchecked")
  private static void tapRow(RecyclerView rows, String title) throws InterruptedException {
    layOut(rows);
    List<SettingModel.Item> items = ((BaseQuickAdapter<SettingModel.Item, ?>) rows.getAdapter()).getData();
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getTitle().equals(title)) {
        rows.findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
    throw new AssertionError("no row " + title);
  }

  /** The view {@code id} of the popup shown last over {@code activity}. */
  private static View topmost(Activity activity, int id) {
    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    for (int i = decor.getChildCount() - 1; i >= 0; i--) {
      View found = decor.getChildAt(i).findViewById(id);
      if (found != null) return found;
    }
    return null;
  }

  @Test
  public void deletionClosesTheAccountAndTheNextStartOpensTheGuideThenTheLogin() throws Exception {
    UidManager.getInstance().saveUid("tool-del");
    RecyclerView rows = openMineRows();
    tapRow(rows, "注销账号");
    ToolLogOutFragment logOut = nextPage(shell, ToolLogOutFragment.class);
    FragmentLogOutBinding page = binding(logOut);
    assertEquals(server.url() + "page/logout", shadowOf(page.webView).getLastLoadedUrl());
    logOut.onPageFinished(page.webView, null);
    ((ViewGroup) page.getRoot()).getChildAt(2).performClick();
    awaitMain(page.logOutText::isEnabled, "agreeing did not enable the deletion");

    page.logOutText.performClick();
    awaitMain(() -> topmost(logOut.requireActivity(), R.id.tv_confirm) != null, "no warning");
    View warned = topmost(logOut.requireActivity(), R.id.tv_confirm);
    warned.performClick();
    awaitMain(() -> server.user("tool-del").destroyed, "the account was not closed");
    awaitMain(() -> topmost(logOut.requireActivity(), R.id.tv_confirm) != warned, "no success popup");
    topmost(logOut.requireActivity(), R.id.tv_confirm).performClick();

    assertEquals("", UidManager.getInstance().getUid());
    assertTrue(logOut.requireActivity().isFinishing());
    Application app = RuntimeEnvironment.getApplication();
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    String launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
    Activity splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main.setClassName(app, launcher)).setup().get();
    // Deletion clears the guide's flag too: the guide shows once before the login page.
    assertEquals(com.weldeza.home.health.activity.ToolGuideActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
  }

  @Test
  public void settingsAndAboutRowsOpenTheirPages() throws Exception {
    UidManager.getInstance().saveUid("tool-rows");
    RecyclerView rows = openMineRows();
    tapRow(rows, "设置");
    ToolSettingFragment settings = nextPage(shell, ToolSettingFragment.class);
    tapRow(((ToolFragmentSettingBinding) binding(settings)).rclData, "撤回隐私协议授权");
    awaitMain(() -> topmost(settings.requireActivity(), R.id.tvCancel) != null, "no withdraw-consent popup");
    TextView withdraw = (TextView) topmost(settings.requireActivity(), R.id.tvCancel);
    assertFalse(withdraw.getText().toString().isEmpty());
    assertFalse(((TextView) topmost(settings.requireActivity(), R.id.tvConfirm)).getText().toString().isEmpty());
    withdraw.performClick();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(settings.requireActivity()).getAction());

    tapRow(rows, "关于我们");
    AboutUsFragment about = nextPage(shell, AboutUsFragment.class);
    tapRow(((FragmentAboutUsBinding) binding(about)).rclData, "隐私政策");
    Intent web = nextStarted(about.requireActivity());
    assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
    assertEquals(server.url() + "page/privacy", web.getStringExtra(WebViewActivity.EXTRA_URL));
  }

  /** The system rebuilds an open settings or about page (rotation, process death): it comes back, not a crash. */
  @Test
  public void settingsAndAboutPagesAreRebuiltByTheSystem() throws Exception {
    UidManager.getInstance().saveUid("tool-rebuild");
    RecyclerView rows = openMineRows();
    tapRow(rows, "设置");
    org.robolectric.android.controller.ActivityController<BaseReplaceFragmentActivity> page =
        Robolectric.buildActivity(BaseReplaceFragmentActivity.class, nextStarted(shell)).setup();
    shown(page.recreate().get(), ToolSettingFragment.class);

    tapRow(rows, "关于我们");
    page = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, nextStarted(shell)).setup();
    shown(page.recreate().get(), AboutUsFragment.class);
  }

  @Test
  public void versionCheckOffersOnlyANewerVersion() throws Exception {
    UidManager.getInstance().saveUid("tool-version");
    RecyclerView rows = openMineRows();
    tapRow(rows, "检查更新");
    awaitMain(() -> ShadowDialog.getLatestDialog() != null, "no update was offered");
    assertNotNull(ShadowDialog.getLatestDialog().findViewById(android.R.id.message));
    assertEquals("新版本号：2", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    int dialogs = ShadowDialog.getShownDialogs().size();

    server.latestVersionCode = AppUtil.getVersionCode();
    com.garrilix.common.utils.ClickUtils.reset();
    tapRow(rows, "检查更新");
    awaitMain(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()), "the current version was not told");
    assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
  }

  @Test
  public void withdrawTaskSheetPaysItsLevelTierOncePassed() throws Exception {
    UserState user = server.user("tool-sheet");
    user.wechatOpenId = "openid-sheet";
    user.gold = 5000;
    UidManager.getInstance().saveUid("tool-sheet");
    FragmentActivity quiz = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    TextView tier = openSheetTier(quiz);
    assertEquals("待提现", tier.getText().toString());
    tier.performClick();
    assertTrue(user.withdrawals.isEmpty());

    user.quizLevel = 101; // the tier's 100 levels passed
    tier = openSheetTier(quiz);
    assertEquals("立即提现", tier.getText().toString());
    tier.performClick();

    awaitMain(() -> !user.withdrawals.isEmpty(), "the tier was not withdrawn");
    assertEquals(5000 - 3000, user.gold); // 0.3 yuan of 0.5
    assertEquals("已提现", openSheetTier(quiz).getText().toString());
  }

  /** A touch outside closes the sheet like its close button: the host hears 1 and it leaves EventBus. */
  @Test
  public void touchOutsideTheWithdrawSheetTellsTheHostAndUnregisters() throws Exception {
    UidManager.getInstance().saveUid("tool-sheet-out");
    FragmentActivity quiz = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    TxTaskDialogFragment sheet = TxTaskDialogFragment.newInstance();
    java.util.concurrent.atomic.AtomicInteger closed = new java.util.concurrent.atomic.AtomicInteger(-1);
    sheet.setDismissListener(closed::set);
    sheet.showWithFlag(quiz.getSupportFragmentManager(), "TxTaskDialog", true);
    awaitMain(() -> sheet.getView() != null && sheet.getDialog().isShowing(), "the sheet never showed");
    android.app.Dialog dialog = sheet.getDialog();

    dialog.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
    shadowOf(Looper.getMainLooper()).idle();

    assertFalse(dialog.isShowing());
    assertEquals(1, closed.get());
    assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(sheet));
  }

  /** Opens the withdraw-task sheet, lays its tier list out and returns the level tier's button. */
  private static TextView openSheetTier(FragmentActivity quiz) throws InterruptedException {
    TxTaskDialogFragment sheet = TxTaskDialogFragment.newInstance();
    sheet.showWithFlag(quiz.getSupportFragmentManager(), "TxTaskDialog", true);
    awaitMain(() -> sheet.getView() != null && ((RecyclerView) sheet.getView().findViewById(com.garrilix.answer.R.id.taskRecyclerView))
        .getAdapter() != null, "the sheet's tiers never showed");
    RecyclerView tiers = sheet.getView().findViewById(com.garrilix.answer.R.id.taskRecyclerView);
    layOut(tiers);
    return tiers.getChildAt(0).findViewById(com.garrilix.answer.R.id.txTargetTv);
  }

  @Test
  public void answerHomeOffersTodaysSignIn() throws Exception {
    UidManager.getInstance().saveUid("tool-home-sign");
    // Frames run only as the clock moves: the home's endless animations would hold the looper.
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    com.garrilix.walk.home.activity.DispatchActivity.dispatch(main, "dati", null, 0);
    AnswerHomeFragment home = shown(main, AnswerHomeFragment.class);

    awaitMain(() -> topmost(main, com.garrilix.answer.R.id.tv_sign) != null, "today's sign-in was not offered");
    assertEquals("领取", ((TextView) topmost(main, com.garrilix.answer.R.id.tv_sign)).getText().toString());
    assertNotNull(home);
  }

  @Test
  public void rankListsTheServersUsersByLevelAndByGold() throws Exception {
    server.user("tool-rank-a").quizLevel = 9;
    server.user("tool-rank-b").gold = 5000;
    UidManager.getInstance().saveUid("tool-rank-b");
    AnswerHomeViewModel vm = new AnswerHomeViewModel();
    vm.loadRank("1");
    awaitMain(() -> vm.getRankLiveData().getValue() != null && vm.getRankLiveData().getValue().getData() != null, "no rank");

    RankBean.Result rank = vm.getRankLiveData().getValue().getData();
    assertEquals("8关", rank.getLevel_list().get(0).getGuan());
    assertEquals("0.5", rank.getGold_list().get(0).getGold());
    assertEquals("0.5", rank.getUser_gold_rank().getGold());
  }

  @Test
  public void quizSignInOffersTodayAndTakesItOnce() throws Exception {
    UidManager.getInstance().saveUid("tool-qy-sign");
    AnswerQYViewModel vm = new AnswerQYViewModel();
    vm.requestAnswerSignInList();
    awaitMain(() -> vm.getAnswerSignInList().getValue() != null, "no sign-in week");
    AnswerSignInBean.Result.Daily_gold today = vm.getAnswerSignInList().getValue().getDaily_gold().get(0);
    assertEquals(Boolean.TRUE, today.is_today());
    assertEquals(Integer.valueOf(1), today.is_signed());

    vm.requestAnswerSignIn("2", String.valueOf(today.getDay()));
    awaitMain(() -> vm.getAnswerSignIn().getValue() != null, "the sign-in was not taken");
    assertEquals(LocalDate.now(), server.user("tool-qy-sign").lastSignDate);
    vm.getAnswerSignInList().setValue(null);
    vm.requestAnswerSignInList();
    awaitMain(() -> vm.getAnswerSignInList().getValue() != null, "no sign-in week");
    assertEquals(Integer.valueOf(0), vm.getAnswerSignInList().getValue().getDaily_gold().get(0).is_signed());
  }

  @Test
  public void walletTiersOfferWithdrawalOnlyForReachedLevels() throws Exception {
    UidManager.getInstance().saveUid("tool-tiers");
    UserState user = server.user("tool-tiers");
    user.quizLevel = 6;
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    BaseReplaceFragmentActivity.start(new UserWalletFragment(), host);
    FragmentUserWalletBinding wallet = binding(nextPage(host, UserWalletFragment.class));
    RecyclerView tiers = wallet.rvWithdrawTask;
    awaitMain(() -> tiers.getAdapter().getItemCount() == 3, "the wallet's tiers never loaded");
    layOut(tiers);

    assertEquals("立即提现", status(tiers, 0));
    assertEquals("去闯关", status(tiers, 1));
  }

  private static String status(RecyclerView tiers, int position) {
    View row = tiers.findViewHolderForAdapterPosition(position).itemView;
    return ((TextView) row.findViewById(com.garrilix.answer.R.id.stv_status_btn)).getText().toString();
  }
}
