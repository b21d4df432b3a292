package com.garrilix.walk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.garrilix.common.bean.walk.NewHomeMainUserInfo;
import com.garrilix.walk.R;
import com.garrilix.walk.home.model.NewHomeStepModel;
import com.garrilix.walk.home.view.HomeBatteryView;
import com.zzxy.httplibrary.ReportManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.LuckyRedListener;
import unnamed.UidManager;

/** The walk home tab: its step/gold data from the server, and the battery header's rules. */
@RunWith(RobolectricTestRunner.class)
public class WalkHomeTabTest {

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

  private static void awaitMain(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue("no answer reached the home", done.getAsBoolean());
  }

  @Test
  public void homeStepDataCarriesTheGoldTheServerKeeps() throws Exception {
    UidManager.getInstance().saveUid("home-walker");
    server.user("home-walker").gold = 12345;
    AtomicReference<Object> header = new AtomicReference<>();
    NewHomeStepModel[] model = new NewHomeStepModel[1];
    model[0] = new NewHomeStepModel(new LuckyRedListener<Object>() {
      @Override
      public void onLoadSuccess(Object data, int requestType) {
        if (requestType == model[0].getDataRequestType() && data instanceof List && !((List<?>) data).isEmpty()) {
          header.set(((List<?>) data).get(0));
        }
      }
    });
    // The first load shows the cache (another test of this run may have left one); the next one
    // asks the server.
    model[0].loadRoomData("home-walker");
    model[0].loadRoomData("home-walker");
    awaitMain(() -> header.get() != null && ((NewHomeMainUserInfo) header.get()).getData().getGold() == 12345);

    NewHomeMainUserInfo info = (NewHomeMainUserInfo) header.get();
    assertEquals(12345, info.getData().getGold());
    assertEquals(1.23, info.getData().getMoney(), 0.001);
  }

  @Test
  public void batteryHeaderShowsTheClampedLevelAndWhetherItCharges() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 0)
        .putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
    activity.sendStickyBroadcast(battery);

    HomeBatteryView view = new HomeBatteryView(activity, null);
    activity.setContentView(view);
    shadowOf(Looper.getMainLooper()).idle();

    TextView level = view.findViewById(R.id.batteryLevelTv);
    TextView hint = view.findViewById(R.id.batteryStatusHintTv);
    assertEquals("1", level.getText().toString());
    assertEquals("可用电量", hint.getText().toString());

    activity.sendStickyBroadcast(battery
        .putExtra(BatteryManager.EXTRA_LEVEL, 80)
        .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
        .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
    view.updateBatteryState();
    assertEquals("80", level.getText().toString());
    assertEquals("正在充电", hint.getText().toString());
  }
}
