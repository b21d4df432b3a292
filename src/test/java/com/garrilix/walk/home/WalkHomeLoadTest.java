package com.garrilix.walk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.NewHomeMainUserInfo;
import com.garrilix.common.helper.CacheHomeDataUtil;
import com.garrilix.common.utils.ArgLazy;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.walk.R;
import com.garrilix.walk.databinding.FragmentRedRewardResultBinding;
import com.garrilix.walk.dialog.HomeFloatDialogFragment;
import com.garrilix.walk.guide.GuideHomeHelper;
import com.garrilix.walk.home.fragment.NewHomeStepFragment;
import com.garrilix.walk.reward.fragment.RedRewardResultFragment;
import com.weldeza.home.health.activity.MainActivity;
import com.zzxy.httplibrary.ReportManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function1;
import me.drakeet.multitype.MultiTypeAdapter;
import stubserver.StubServer;
import stubserver.UserState;
import unnamed.AppConfigLoader;
import unnamed.UidManager;
import unnamed.WechatBindCallback;

/** MainActivity's walk page (NewHomeStepFragment) as a fresh install first loads it from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class WalkHomeLoadTest {

  private StubServer server;

  @Before
  public void setUp() throws Exception {
    // A fresh process: nothing of an earlier test's home list or guide flow is kept in memory.
    Field list = CacheHomeDataUtil.class.getDeclaredField("homeDataList");
    list.setAccessible(true);
    list.set(null, null);
    Field guide = ArgLazy.class.getDeclaredField("value");
    guide.setAccessible(true);
    guide.set(GuideHomeHelper.Companion, null);
    Field creator = ArgLazy.class.getDeclaredField("creator");
    creator.setAccessible(true);
    Constructor<GuideHomeHelper> make = GuideHomeHelper.class.getDeclaredConstructor(Activity.class);
    make.setAccessible(true);
    creator.set(GuideHomeHelper.Companion, (Function1<Activity, GuideHomeHelper>) a -> {
      try {
        return make.newInstance(a);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    });
    for (Field f : GuideHomeHelper.class.getDeclaredFields()) {
      if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == boolean.class) {
        f.setAccessible(true);
        f.setBoolean(null, false);
      }
    }
    AppConfigLoader.appConfig = new AppConfigBean();
    ClickUtils.reset();
    // Frames run only as the clock advances: the home's endless animations would keep the looper busy.
    ShadowChoreographer.setPaused(true);
    server = new StubServer().start(0);
    ReportManager.setBaseUrlOverride(server.url());
  }

  @After
  public void tearDown() {
    ShadowChoreographer.setPaused(false);
    ReportManager.setBaseUrlOverride(null);
    server.stop();
  }

  private UserState user(String uid) {
    UidManager.getInstance().saveUid(uid);
    return server.user(uid);
  }

  /** Runs the main looper until {@code done} holds (the server's answers come back on it). */
  static void awaitMain(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertTrue("the page did not get there", done.getAsBoolean());
  }

  private static <T extends Fragment> T shown(FragmentActivity host, Class<T> type) {
    List<Fragment> all = new ArrayList<>(host.getSupportFragmentManager().getFragments());
    for (int i = 0; i < all.size(); i++) {
      Fragment f = all.get(i);
      if (type.isInstance(f) && f.isResumed() && f.getView() != null) return type.cast(f);
      all.addAll(f.getChildFragmentManager().getFragments());
    }
    return null;
  }

  private static MainActivity openWalkPage() throws InterruptedException {
    // A start that has had its one pay-to-draw popup, whose grid would be the next screen.
    unnamed.SpUtils.putBoolean("is_start_app_show_nine_lottery", true);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    awaitMain(() -> shown(main, NewHomeStepFragment.class) != null);
    return main;
  }

  private static List<HomeTask.DataBean.ListBean> taskRows(MultiTypeAdapter adapter) {
    List<HomeTask.DataBean.ListBean> rows = new ArrayList<>();
    for (Object item : adapter.getItems()) {
      if (item instanceof HomeTask.DataBean.ListBean) rows.add((HomeTask.DataBean.ListBean) item);
    }
    return rows;
  }

  @Test
  public void aFreshInstallsFirstLoadListsTheUsersTasksUnderTheHeader() throws Exception {
    user("walker-fresh").tasksDone.add("answer");

    MainActivity main = openWalkPage();
    RecyclerView list = main.findViewById(R.id.recycler_view);
    MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
    awaitMain(() -> taskRows(adapter).size() == 5);

    assertTrue(adapter.getItems().get(0) instanceof NewHomeMainUserInfo);
    assertEquals("answer", taskRows(adapter).get(1).getTitle());
    assertEquals("1", taskRows(adapter).get(1).getFinish_num());
    assertEquals("0", taskRows(adapter).get(0).getFinish_num());
  }

  @Test
  public void theFloatingWidgetShowsTheServersIconAndOpensTheFloatingTaskList() throws Exception {
    UserState user = user("walker-float");
    user.floatIcon = server.url() + "float.png";
    user.tasksDone.add("answer");
    user.tasksRewarded.add("answer");

    MainActivity main = openWalkPage();
    View widget = main.findViewById(R.id.floatingWidget);
    awaitMain(() -> widget.getVisibility() == View.VISIBLE);
    widget.performClick();

    awaitMain(() -> shown(main, HomeFloatDialogFragment.class) != null
        && shown(main, HomeFloatDialogFragment.class).getAdapter().getItemCount() == 5);
    // Its rows, laid out as a frame would: each binds the server's text and button.
    RecyclerView rows = shown(main, HomeFloatDialogFragment.class).requireView().findViewById(R.id.recycler);
    com.common.setting.ToolFaultsTest.layOut(rows);
    assertEquals(5, rows.getChildCount());
    assertEquals("完成1次可得0.3元", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    assertEquals("去完成", ((TextView) rows.getChildAt(0).findViewById(R.id.btn)).getText().toString());
    assertEquals("1/1", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_progress)).getText().toString());
    assertEquals("明日再来", ((TextView) rows.getChildAt(1).findViewById(R.id.btn)).getText().toString());
  }

  /** A floating task answer without its list opens the floating task list empty. */
  @Test
  public void aFloatingTaskAnswerWithoutItsListOpensAnEmptyList() throws Exception {
    user("walker-float-none").floatIcon = server.url() + "float.png";
    server.route("Walk/floatTasks", (u, f) -> java.util.Map.of());

    MainActivity main = openWalkPage();
    View widget = main.findViewById(R.id.floatingWidget);
    awaitMain(() -> widget.getVisibility() == View.VISIBLE);
    widget.performClick();

    awaitMain(() -> shown(main, HomeFloatDialogFragment.class) != null
        && shown(main, HomeFloatDialogFragment.class).getViewModel().getTaskData().getValue() != null);
    assertTrue(shown(main, HomeFloatDialogFragment.class).getViewModel().getTaskData().getValue().isEmpty());
  }

  @Test
  public void withoutAFloatIconTheFloatingWidgetStaysHidden() throws Exception {
    user("walker-nofloat");

    MainActivity main = openWalkPage();
    RecyclerView list = main.findViewById(R.id.recycler_view);
    awaitMain(() -> list.getAdapter().getItemCount() > 1);

    assertEquals(View.GONE, main.findViewById(R.id.floatingWidget).getVisibility());
  }

  @Test
  public void theNewUserRedPacketIsTakenOnTheServerAndReachesItsResultPage() throws Exception {
    UserState user = user("walker-new");
    user.gold = 5000;
    user.newUserRed = true;
    new AppConfigLoader(new WechatBindCallback() { }).loadConfig();
    awaitMain(() -> AppConfigLoader.appConfig.getUserData() != null);

    MainActivity main = openWalkPage();
    View decor = main.getWindow().getDecorView();
    awaitMain(() -> decor.findViewById(R.id.watch_video) != null);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    decor.findViewById(R.id.watch_video).performClick();

    awaitMain(() -> shadowOf(main).peekNextStartedActivity() != null);
    assertTrue(user.tasksRewarded.contains("new_user_red"));
    Intent next = shadowOf(main).getNextStartedActivity();
    @SuppressWarnings("unchecked")
    Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
    FragmentActivity host = (FragmentActivity) Robolectric.buildActivity(page, next).setup().get();
    awaitMain(() -> shown(host, RedRewardResultFragment.class) != null);

    FragmentRedRewardResultBinding result = DataBindingUtil.getBinding(shown(host, RedRewardResultFragment.class).requireView());
    assertEquals("当前余额：0.5元", result.userMoneyText.getText().toString());
  }

  @Test
  public void aUserWhoTookTheNewUserRedPacketGetsTheGoldRedPacketInstead() throws Exception {
    UserState user = user("walker-old");
    user.newUserRed = true;
    user.tasksRewarded.add("new_user_red");
    new AppConfigLoader(new WechatBindCallback() { }).loadConfig();
    awaitMain(() -> AppConfigLoader.appConfig.getUserData() != null);

    MainActivity main = openWalkPage();
    View decor = main.getWindow().getDecorView();
    awaitMain(() -> decor.findViewById(R.id.tv_ad_tip) != null);

    assertEquals(null, decor.findViewById(R.id.watch_video));
  }
}
