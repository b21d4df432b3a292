package com.garrilix.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.BatteryManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.walk.BatteryChangeEvent;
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
    }).क();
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
    }).क();
    ShadowLooper.idleMainLooper();

    popup.findViewById(R.id.tv_cancel).performClick();

    assertEquals(0, confirmed.get());
  }

  /** The success popup offers no cancel: only the confirm that leaves. */
  @Test
  public void logOutSuccessOffersOnlyConfirm() {
    BasePopupView popup = new LogOutSuccessDialog(activity(), () -> Unit.INSTANCE).क();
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
}
