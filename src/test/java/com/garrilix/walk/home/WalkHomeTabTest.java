/*
 * Checks the level and status text of HomeBatteryView against sticky ACTION_BATTERY_CHANGED
 * broadcasts on a plain activity. The first broadcast is sent before the view exists, so the view
 * must read the sticky intent when it is set up. The second changes that same intent and calls
 * updateBatteryState directly to refresh the text.
 */
package com.garrilix.walk.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.garrilix.walk.R;
import com.garrilix.walk.home.view.HomeBatteryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;



/** The walk home tab: the battery header's rules. */
@RunWith(RobolectricTestRunner.class)
public class WalkHomeTabTest {

  @Test
  public void batteryHeaderShowsTheClampedLevelAndWhetherItCharges() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 0)
        .putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
    // Level 0 of scale 100 is expected to show as "1", so the shown level never drops below 1.
    activity.sendStickyBroadcast(battery);

    HomeBatteryView view = new HomeBatteryView(activity, null);
    activity.setContentView(view);
    // Runs posted work, so any text set after the view is attached is in place before reading.
    shadowOf(Looper.getMainLooper()).idle();

    TextView level = view.findViewById(R.id.batteryLevelTv);
    TextView hint = view.findViewById(R.id.batteryStatusHintTv);
    assertEquals("1", level.getText().toString());
    assertEquals("可用电量", hint.getText().toString());

    // putExtra changes the same intent, so scale 100 stays while level, status and plugged change.
    // The view then shows the charging hint.
    activity.sendStickyBroadcast(battery
        .putExtra(BatteryManager.EXTRA_LEVEL, 80)
        .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
        .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
    // Called directly, so the test does not depend on the view receiving the broadcast itself.
    view.updateBatteryState();
    assertEquals("80", level.getText().toString());
    assertEquals("正在充电", hint.getText().toString());
  }
}
