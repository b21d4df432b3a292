package com.garrilix.walk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.HomeShowListTitleEvent;
import com.garrilix.common.bean.walk.HomeSingleImageTask;
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.bean.walk.NewHomeMainUserInfo;
import com.garrilix.common.event.SignDialogEvent;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.walk.R;
import com.garrilix.walk.databinding.DialogTwoNewerSignInBinding;
import com.garrilix.walk.home.fragment.NewHomeStepFragment;
import com.garrilix.walk.home.activity.NewWithDrawDataActivity;
import com.garrilix.walk.home.model.MainRewardModel;
import com.garrilix.walk.home.model.NewHomeStepModel;
import com.garrilix.walk.home.model.ShouQiViewModel;
import com.garrilix.walk.home.view.binder.HomeSingleImageBinder;
import com.garrilix.walk.home.view.binder.HomeTaskCategoryItemViewBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import me.drakeet.multitype.MultiTypeAdapter;

import stubserver.StubServer;
import stubserver.UserState;
import unnamed.GoldListener;
import unnamed.LuckyRedListener;
import unnamed.UidManager;

import com.zzxy.httplibrary.ReportManager;

/** The walk home list: its rows are bound by the binders the home step view registers. */
@RunWith(RobolectricTestRunner.class)
public class WalkHomeTest {

  private final List<HomeViewPageEvent> pageEvents = new ArrayList<>();
  private RecyclerView list;
  private MultiTypeAdapter adapter;
  private StubServer server;

  @Subscribe
  public void onPage(HomeViewPageEvent event) {
    pageEvents.add(event);
  }

  /** A subscriber that throws: EventBus catches it and posts this instead. */
  private final List<org.greenrobot.eventbus.SubscriberExceptionEvent> subscriberFailures = new ArrayList<>();

  @Subscribe
  public void onSubscriberFailure(org.greenrobot.eventbus.SubscriberExceptionEvent event) {
    subscriberFailures.add(event);
  }

  @Before
  public void setUp() {
    // Each test starts a fresh clock; a tap time an earlier test left would read as a repeat tap.
    ClickUtils.reset();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Registered as NewHomeStepView registers them on its home list adapter.
    adapter = new MultiTypeAdapter();
    adapter.register(HomeSingleImageTask.class, new HomeSingleImageBinder());
    adapter.register(HomeTaskCategoryTitle.class, new HomeTaskCategoryItemViewBinder());
    list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(adapter);
    activity.setContentView(list, new ViewGroup.LayoutParams(1080, 1920));
    EventBus.getDefault().register(this);
  }

  @After
  public void tearDown() {
    EventBus.getDefault().unregister(this);
    if (server != null) {
      ReportManager.setBaseUrlOverride(null);
      server.stop();
    }
  }

  private void startServer(String uid) throws Exception {
    server = new StubServer().start(0);
    ReportManager.setBaseUrlOverride(server.url());
    UidManager.getInstance().saveUid(uid);
  }

  /** Runs the main looper until {@code done} holds (the server's answers come back on it). */
  private static void awaitMain(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }
    assertTrue("the page did not get the server's answer", done.getAsBoolean());
  }

  /** The record rows of the list (its load-more footer left out). */
  private static int rows(ListView list) {
    return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
  }

  private static Map<String, Object> withdrawal(String money, String payType, String date) {
    Map<String, Object> record = new LinkedHashMap<>();
    record.put("money", money);
    record.put("type", "task");
    record.put("pay_type", payType);
    record.put("date", date);
    return record;
  }

  private View show(Object item) {
    adapter.setItems(Collections.singletonList(item));
    adapter.notifyDataSetChanged();
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    ShadowLooper.idleMainLooper();
    return list.getChildAt(0);
  }

  /** The home guide's touch reaches an idiom task row on screen: the guide's action runs, once, and the row's handler ends cleanly. */
  @Test
  public void theGuidesTouchReachesAnIdiomTaskRow() {
    adapter.register(com.garrilix.common.bean.walk.HomeTask.DataBean.ListBean.class,
        new com.garrilix.walk.home.view.binder.NewHomeTaskItemViewBinder(com.garrilix.common.event.RewardPosition.HOME, 0));
    com.garrilix.common.bean.walk.HomeTask.DataBean.ListBean task = new com.garrilix.common.bean.walk.HomeTask.DataBean.ListBean();
    task.setTitle("idiom");
    task.setUrl("app://chengyu");
    task.setContent("");
    task.setFinish_num("0");
    show(task);
    java.util.concurrent.atomic.AtomicInteger ran = new java.util.concurrent.atomic.AtomicInteger();

    EventBus.getDefault().post(new com.garrilix.common.event.Guide7Event(ran::incrementAndGet));

    assertEquals(1, ran.get());
    assertTrue(subscriberFailures.isEmpty());
  }

  private static HomeSingleImageTask singleImage(String title, String content, String url) {
    HomeSingleImageTask.DataBean data = new HomeSingleImageTask.DataBean();
    data.setTitle(title);
    data.setContent(content);
    data.setUrl(url);
    HomeSingleImageTask task = new HomeSingleImageTask();
    task.setData(data);
    return task;
  }

  @Test
  public void singleImageRowShowsItsTaskAndOpensTheGroupRedPacketPage() {
    View row = show(singleImage("Group red packets", "Open one every hour", "qunhongbao"));

    assertEquals("Group red packets", ((TextView) row.findViewById(R.id.title)).getText().toString());
    assertEquals("Open one every hour",
        ((TextView) row.findViewById(R.id.detail_content)).getText().toString());

    row.findViewById(R.id.root_lay).performClick();
    ShadowLooper.idleMainLooper();

    assertEquals(1, pageEvents.size());
    assertEquals(HomeViewPageEvent.HOME_HBQ_PAGE, pageEvents.get(0).getPosition());
  }

  @Test
  public void singleImageRowWithAnotherUrlOpensNothing() {
    View row = show(singleImage("Daily task", "Walk 3000 steps", "https://example.invalid/task"));

    row.findViewById(R.id.root_lay).performClick();
    ShadowLooper.idleMainLooper();

    assertTrue(pageEvents.isEmpty());
  }

  @Test
  public void categoryTitleFollowsTheShowListTitleEventWhileOnScreen() {
    HomeTaskCategoryTitle.DataBean data = new HomeTaskCategoryTitle.DataBean();
    data.setText("Daily tasks");
    HomeTaskCategoryTitle title = new HomeTaskCategoryTitle();
    title.setData(data);
    View row = show(title);
    View lay = row.findViewById(R.id.category_lay);

    assertEquals("Daily tasks", ((TextView) row.findViewById(R.id.category_title)).getText().toString());

    EventBus.getDefault().post(new HomeShowListTitleEvent(false));
    ShadowLooper.idleMainLooper();
    assertEquals(View.GONE, lay.getVisibility());

    EventBus.getDefault().post(new HomeShowListTitleEvent(true));
    ShadowLooper.idleMainLooper();
    assertEquals(View.VISIBLE, lay.getVisibility());
  }

  @Test
  public void withdrawRecordsPageListsTheUsersWithdrawalsFromTheServer() throws Exception {
    startServer("walker-records");
    server.user("walker-records").withdrawals.add(withdrawal("0.3", "wx", "2026-12-01"));
    server.user("walker-records").withdrawals.add(withdrawal("5", "zfb", "2026-12-02"));

    NewWithDrawDataActivity page = Robolectric.buildActivity(NewWithDrawDataActivity.class).setup().get();
    ListView records = page.findViewById(R.id.tx_result_lv);
    awaitMain(() -> records.getAdapter() != null && rows(records) == 2);
    records.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    records.layout(0, 0, 1080, 1920);

    View second = records.getChildAt(1);
    assertEquals("5元", ((TextView) second.findViewById(R.id.tv_withdraw_money)).getText().toString());
    assertEquals("支付宝", ((TextView) second.findViewById(R.id.tv_withdraw_way)).getText().toString());
    assertEquals("2026-12-02", ((TextView) second.findViewById(R.id.tv_withdraw_date)).getText().toString());
  }

  @Test
  public void withdrawRecordsPageWithoutWithdrawalsSaysSo() throws Exception {
    startServer("walker-no-records");

    NewWithDrawDataActivity page = Robolectric.buildActivity(NewWithDrawDataActivity.class).setup().get();
    ListView records = page.findViewById(R.id.tx_result_lv);
    awaitMain(() -> records.getAdapter() != null);

    assertEquals(0, rows(records));
    assertEquals("没有提现记录", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aHomeTaskRewardClaimedRaisesTheServersGoldAndIsReported() throws Exception {
    startServer("walker-reward");
    AtomicReference<GoldBean> reported = new AtomicReference<>();

    // The model the home presenter claims a task's reward with (NewHomeStepPresenter.requestTaskReward).
    new MainRewardModel(new GoldListener() {
      @Override
      public void onGold(GoldBean bean, String from) {
        reported.set(bean);
      }
    }).requestMainReward("walker-reward", "30");
    awaitMain(() -> reported.get() != null);

    assertEquals(30, reported.get().getGold());
    assertEquals(30, server.user("walker-reward").gold);
  }

  @Test
  public void theHomeTabsStepDataShowsTheGoldAndMoneyTheServerKeeps() throws Exception {
    startServer("walker-home");
    server.user("walker-home").gold = 12345;
    AtomicReference<NewHomeMainUserInfo> header = new AtomicReference<>();
    NewHomeStepModel[] model = new NewHomeStepModel[1];
    // The home presenter's step model (NewHomeStepPresenter.loadStepPageData): its first load shows
    // the cached home, the next ones ask the server.
    model[0] = new NewHomeStepModel(new LuckyRedListener<Object>() {
      @Override
      public void onLoadSuccess(Object data, int requestType) {
        if (requestType == model[0].getDataRequestType() && data instanceof List && !((List<?>) data).isEmpty()
            && ((List<?>) data).get(0) instanceof NewHomeMainUserInfo) {
          header.set((NewHomeMainUserInfo) ((List<?>) data).get(0));
        }
      }
    });
    model[0].loadRoomData("walker-home");
    model[0].loadRoomData("walker-home");
    // A home cached by an earlier test may come first; the server's answer carries this user's gold.
    awaitMain(() -> header.get() != null && header.get().getData().getGold() == 12345);

    assertFalse(header.get().isCache());
    assertEquals(1.23, header.get().getData().getMoney(), 0.001);
  }

  @Test
  public void theHomeCollapseRewardRaisesTheServersGoldAndKeepsItsAdTag() throws Exception {
    startServer("walker-shouqi");
    AtomicReference<GoldBean> reward = new AtomicReference<>();
    // What NewHomeStepPresenter.requestQpgg asks; the presenter reports the gold it publishes.
    ShouQiViewModel viewModel = new ShouQiViewModel();
    viewModel.getGoldLiveData().observeForever(reward::set);

    viewModel.requestShouQiResult("qp-7");
    awaitMain(() -> reward.get() != null);

    assertEquals(30, reward.get().getGold());
    assertEquals("qp-7", reward.get().getQpgg());
    assertEquals(30, server.user("walker-shouqi").gold);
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

  @Test
  public void theWalkHomesSignInTaskOpensTheServersSevenDaySignInAndSigningTodayRaisesItsDays() throws Exception {
    // Frames run only as the clock advances: the home's endless animations would keep the looper busy.
    ShadowChoreographer.setPaused(true);
    try {
      startServer("walker-sign");
      UserState user = server.user("walker-sign");
      // Two days signed up to yesterday: today is the week's third day. Alipay is bound.
      user.signDays = 2;
      user.lastSignDate = LocalDate.now().minusDays(1);
      user.zfbBound = true;
      // The new-user red packet is taken: its guide would cover the sign-in.
      user.tasksRewarded.add("new_user_red");

      FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
      activity.getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, NewHomeStepFragment.newInstance()).commitNow();
      View decor = activity.getWindow().getDecorView();
      // The home's first load lists its rows before a finger reaches the header.
      RecyclerView rows = activity.findViewById(R.id.recycler_view);
      awaitMain(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      // What the home header's sign-in task posts when tapped (MainChargeItemViewBinder).
      EventBus.getDefault().post(new SignDialogEvent(true, false));
      awaitMain(() -> findBinding(decor, DialogTwoNewerSignInBinding.class) != null);
      // The dialog's bound listeners are attached on its first frame, before a finger can tap.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      DialogTwoNewerSignInBinding signIn = findBinding(decor, DialogTwoNewerSignInBinding.class);
      assertEquals(7, signIn.signInList.getAdapter().getItemCount());

      signIn.signInButton.performClick();

      awaitMain(() -> user.signDays == 3 && user.withdrawals.size() == 1);
      assertEquals(LocalDate.now(), user.lastSignDate);
      // The third day's money as the server's week gave it (200 coins).
      assertEquals("0.02", user.withdrawals.get(0).get("money"));
    } finally {
      ShadowChoreographer.setPaused(false);
    }
  }
}
