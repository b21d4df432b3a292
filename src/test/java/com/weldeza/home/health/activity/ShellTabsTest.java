package com.weldeza.home.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.common.setting.databinding.FragmentToolMineBinding;
import com.common.setting.ui.fragment.ToolMineFragment;
import com.garrilix.cddn.ui.fragment.RichManFragment;
import com.garrilix.dgcd.service.ChargeService;
import com.garrilix.dgcd.ui.activity.ChargeAnimActivity;
import com.garrilix.dgcd.databinding.FragmentToolHomeBinding;
import com.garrilix.dgcd.databinding.ToolFragmentVideoDetailBinding;
import com.garrilix.dgcd.ui.fragment.ToolHomeFragment;
import com.garrilix.dgcd.ui.fragment.ToolVideoFragment;
import com.garrilix.dgcd.ui.fragment.ToolVideoListFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zzxy.httplibrary.ReportManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.AppConfigLoader;
import unnamed.SpUtils;
import unnamed.UidManager;

/**
 * The main shell's other tabs: each opened through ToolMainActivity's bottom navigation, the way
 * the user reaches it, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTabsTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = new StubServer().start(0);
    ReportManager.setBaseUrlOverride(server.url());
  }

  @After
  public void stopServer() {
    ReportManager.setBaseUrlOverride(null);
    server.stop();
  }

  /** Runs the main looper until {@code done} holds (network answers come back on it). */
  private static void awaitMain(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue("the screen did not get there", done.getAsBoolean());
  }

  /** Opens the shell and taps the tab with the given title; returns the screen it shows. */
  private static <T extends Fragment> T openTab(int title, Class<T> type) throws InterruptedException {
    ToolMainActivity shell = Robolectric.buildActivity(ToolMainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    BottomNavigationView navigation = shell.findViewById(com.weldeza.home.R.id.bottomNavigation);
    String wanted = shell.getString(title);
    MenuItem tab = null;
    for (int i = 0; i < navigation.getMenu().size(); i++) {
      if (wanted.contentEquals(navigation.getMenu().getItem(i).getTitle())) tab = navigation.getMenu().getItem(i);
    }
    assertNotNull("no tab " + wanted, tab);
    navigation.setSelectedItemId(tab.getItemId());
    Fragment[] found = new Fragment[1];
    awaitMain(() -> {
      for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
        if (type.isInstance(f) && f.isResumed() && f.getView() != null) found[0] = f;
      }
      return found[0] != null;
    });
    return type.cast(found[0]);
  }

  private static Intent batteryBroadcast(int status) {
    return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status);
  }

  @Test
  public void minePageShowsTheGuestIdAndTheDaysSinceFirstStart() throws Exception {
    UidManager.getInstance().saveUid("miner-7");
    SpUtils.putLong("KEY_FIRST_START_TIME", System.currentTimeMillis() - 3L * 24 * 3600 * 1000 - 3600 * 1000);

    ToolMineFragment mine = openTab(com.weldeza.home.R.string.tab_title_mine, ToolMineFragment.class);
    FragmentToolMineBinding page = DataBindingUtil.getBinding(mine.requireView());
    TextView id = page.commonUserInfo.tvId;
    awaitMain(() -> page.tvProtection.getText().length() > 0);

    assertEquals("游客ID：miner-7", id.getText().toString());
    assertEquals("动感充电已为你守护电池：3天", page.tvProtection.getText().toString());
  }

  @Test
  public void chargingHomeShowsTheBatteryLevelAndEnablesChargingWhenThePhoneCharges() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    BatteryManager battery = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
    shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 60);
    ServiceController<ChargeService> service = Robolectric.buildService(ChargeService.class).create();

    ToolHomeFragment home = openTab(com.weldeza.home.R.string.tab_title_charge_home, ToolHomeFragment.class);
    app.sendBroadcast(batteryBroadcast(BatteryManager.BATTERY_STATUS_CHARGING));
    FragmentToolHomeBinding shown = DataBindingUtil.getBinding(home.requireView());
    View button = shown.chargeButton;
    TextView level = shown.homeposAutostartTitle;
    awaitMain(() -> level.getText().length() > 0 && button.isEnabled());

    assertEquals("当前电量 60%", level.getText().toString());
    service.destroy();
  }

  @Test
  public void chargeServiceShowsTheAppliedAnimationOnlyWhenChargingStarts() {
    Application app = RuntimeEnvironment.getApplication();
    ServiceController<ChargeService> controller = Robolectric.buildService(ChargeService.class).create();
    app.sendBroadcast(batteryBroadcast(BatteryManager.BATTERY_STATUS_DISCHARGING));
    shadowOf(Looper.getMainLooper()).idle();

    SpUtils.putString("KEY_BATTERY_CHARGE_ANIM_FILE", "");
    app.sendBroadcast(batteryBroadcast(BatteryManager.BATTERY_STATUS_CHARGING));
    shadowOf(Looper.getMainLooper()).idle();
    assertNull("no clip applied: nothing to show", shadowOf(app).getNextStartedActivity());

    app.sendBroadcast(batteryBroadcast(BatteryManager.BATTERY_STATUS_DISCHARGING));
    SpUtils.putString("KEY_BATTERY_CHARGE_ANIM_FILE", server.url() + "clip.mp4");
    app.sendBroadcast(batteryBroadcast(BatteryManager.BATTERY_STATUS_CHARGING));
    shadowOf(Looper.getMainLooper()).idle();
    Intent shown = shadowOf(app).getNextStartedActivity();
    assertNotNull(shown);
    assertEquals(ChargeAnimActivity.class.getName(), shown.getComponent().getClassName());

    app.sendBroadcast(batteryBroadcast(BatteryManager.BATTERY_STATUS_CHARGING));
    shadowOf(Looper.getMainLooper()).idle();
    assertNull("still charging: shown once", shadowOf(app).getNextStartedActivity());
    controller.destroy();
  }

  /**
   * A pull-to-refresh of the video tab asks for the first page again; the server's first page now
   * starts at video 11, and the pager's first page shows it.
   */
  @Test
  public void refreshingTheVideoTabShowsTheNewFirstVideoOnTheFirstPage() throws Exception {
    ToolVideoFragment tab = openTab(com.weldeza.home.R.string.tab_title_charge_video, ToolVideoFragment.class);
    awaitMain(() -> tab.getChildFragmentManager().findFragmentById(com.garrilix.dgcd.R.id.videoFragmentLay) != null);
    ToolVideoListFragment list = (ToolVideoListFragment) tab.getChildFragmentManager().findFragmentById(com.garrilix.dgcd.R.id.videoFragmentLay);
    ViewPager2 pager = list.requireView().findViewById(com.garrilix.dgcd.R.id.viewPager);
    awaitMain(() -> "video 1".equals(firstVideo(pager)));
    server.route("Video/list", (u, f) -> {
      java.util.List<java.util.Map<String, Object>> videos = new java.util.ArrayList<>();
      for (int i = 10 * Integer.parseInt(f.get("page")) + 11, last = i + 9; i <= last; i++) {
        String id = f.get("id") + "-" + i;
        videos.add(java.util.Map.of("id", id, "title", "video " + i, "nm", "video " + i, "url", server.url() + "video/clip.mp4?id=" + id));
      }
      return java.util.Map.of("data", java.util.Map.of("retcode", "0", "data", videos));
    });

    ((SmartRefreshLayout) list.requireView().findViewById(com.garrilix.dgcd.R.id.refreshLayout)).autoRefresh();
    awaitMain(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
      return "video 11".equals(firstVideo(pager));
    });
  }

  /** The title the pager's first page shows. */
  private static String firstVideo(ViewPager2 pager) {
    RecyclerView.ViewHolder first = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0);
    View page = first == null ? null : ((ViewGroup) first.itemView).getChildAt(0);
    ToolFragmentVideoDetailBinding shown = page == null ? null : DataBindingUtil.getBinding(page);
    return shown == null ? null : shown.videoName.getText().toString();
  }

  @Test
  public void richManTabLoadsTheConfiguredGamePageWhenSelected() throws Exception {
    AppConfigLoader.appConfig.rich_man_url = server.url() + "rich-man";

    RichManFragment rich = openTab(com.weldeza.home.R.string.tab_title_rich_man, RichManFragment.class);
    WebView web = rich.requireView().findViewById(com.garrilix.walk.R.id.jl_web_view);

    assertEquals(server.url() + "rich-man", shadowOf(web).getLastLoadedUrl());
  }

  @Test
  public void theWalkMainScreenOpensOnTheWalkHomeAndAnActionSwitchesToThePageItNames() throws Exception {
    UidManager.getInstance().saveUid("walker-tabs");
    // Frames run only as the test's clock advances: the walk home's endless animations would
    // otherwise keep the main looper busy for good when this class runs alone.
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    awaitMain(() -> resumed(main, com.garrilix.walk.home.fragment.NewHomeStepFragment.class));

    assertTrue(com.garrilix.walk.home.activity.DispatchActivity.dispatch(main, "dati", null, 0));
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    BottomNavigationView navigation = main.findViewById(com.weldeza.home.R.id.bottomNavigation);
    awaitMain(() -> resumed(main, com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.class));
    assertEquals(com.garrilix.common.bean.walk.HomeViewPageEvent.HOME_DT_PAGE, navigation.getSelectedItemId());
  }

  private static boolean resumed(androidx.fragment.app.FragmentActivity host, Class<?> type) {
    for (Fragment f : host.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f) && f.isResumed() && f.getView() != null) return true;
    }
    return false;
  }
}
