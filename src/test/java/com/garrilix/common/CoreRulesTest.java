/*
 * Checks shared app rules under Robolectric: tap throttling by key and interval, the battery
 * receiver recording a charge and posting a bus event, the fragment-hosting screen, the confirm
 * popup and the web screen. Tests that open screens read the intent the caller launched from its
 * shadow and build the target activity from that intent, so extras pass through as in the app.
 * Popups and the web view are found by walking the window's decor view depth-first.
 */
package com.garrilix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garrilix.common.bean.walk.BatteryChangeEvent;
import com.garrilix.common.dialog.ConfirmDialog;
import com.garrilix.common.receiver.BatteryChangingReceiver;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.DialogUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.mvvm.room.manager.DatabaseManager;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import unnamed.BatteryEntity;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

  /** Receives what the app posts on the default bus. */
  public static class BatteryEvents {
    /**
     * Each delivered event is appended, in delivery order.
     */
    final List<BatteryChangeEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(BatteryChangeEvent event) {
      events.add(event);
    }
  }

  /** A screen's fragment: one text view. */
  public static class HostedFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
      TextView text = new TextView(inflater.getContext());
      // requireArguments throws when no bundle was set, so this fragment must be started with
      // arguments.
      text.setText(requireArguments().getString("label"));
      return text;
    }
  }

  @Test
  public void aSecondTapWithinTheIntervalIsDroppedAndATapAfterItPasses() {
    // SystemClock.sleep advances Robolectric's clock: 200 ms is inside 500, so that tap is
    // dropped; 400 ms later the dropped tap is still under 500 ms old, so the pass at 600 ms shows
    // the interval counts from the last accepted tap.
    assertTrue(ClickUtils.canClick("core_rules", 500L));
    SystemClock.sleep(200);
    assertFalse(ClickUtils.canClick("core_rules", 500L));
    SystemClock.sleep(400);
    assertTrue(ClickUtils.canClick("core_rules", 500L));
  }

  @Test
  public void pluggingInRecordsTheDaysChargeInRoomAndPostsTheEvent() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The database is set up before the receiver can write to it.
    DatabaseManager.init(app);
    BatteryEvents subscriber = new BatteryEvents();
    EventBus.getDefault().register(subscriber);
    BatteryChangingReceiver receiver = new BatteryChangingReceiver();
    try {
      receiver.register(app);
      app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
      // Idling delivers the broadcast to the registered receiver.
      shadowOf(Looper.getMainLooper()).idle();

      assertEquals(1, subscriber.events.size());
      assertEquals(4, subscriber.events.get(0).getChangeType());
      assertEquals(1, SpUtils.getInt("TODAY_CHARGING_NUM"));
      // The row is written off the main thread.
      List<BatteryEntity> rows = new ArrayList<>();
      // Polls up to 100 times at 50 ms, about five seconds, running each query off the main
      // thread, where Room refuses it by default.
      for (int i = 0; i < 100 && rows.isEmpty(); i++) {
        Thread.sleep(50);
        rows = Executors.newSingleThreadExecutor()
            .submit(() -> DatabaseManager.getDatabase().getBatteryDao().getBatteryList(0L, 0L)).get();
      }
      assertEquals(1, rows.size());
      assertEquals(1, rows.get(0).getStatus());
    } finally {
      // Unregistering in finally keeps the receiver and subscriber from outliving this test even
      // when an assert fails.
      receiver.unregister(app);
      EventBus.getDefault().unregister(subscriber);
    }
  }

  @Test
  public void aFragmentStartedOnTheReplaceScreenIsShownWithItsArguments() {
    Activity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    HostedFragment fragment = new HostedFragment();
    Bundle args = new Bundle();
    args.putString("label", "hosted");

    // Robolectric records the launch instead of performing it, so the intent is read back below.
    BaseReplaceFragmentActivity.start(fragment, caller, args);

    Intent started = shadowOf(caller).getNextStartedActivity();
    assertEquals(BaseReplaceFragmentActivity.class.getName(), started.getComponent().getClassName());
    BaseReplaceFragmentActivity screen =
        Robolectric.buildActivity(BaseReplaceFragmentActivity.class, started).setup().get();
    // assertSame: the very instance passed to start is hosted, not a new fragment.
    assertSame(fragment, screen.getSupportFragmentManager().getFragments().get(0));
    assertTrue(fragment.isResumed());
    assertEquals("hosted", ((TextView) fragment.requireView()).getText().toString());
  }

  @Test
  public void theConfirmPopupShowsAndRunsTheConfirmListenerAsItCloses() {
    Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    AtomicBoolean confirmed = new AtomicBoolean();
    AtomicBoolean cancelled = new AtomicBoolean();

    DialogUtils.showConfirmDialog(activity, "download?", "no", "yes",
        () -> { cancelled.set(true); return Unit.INSTANCE; },
        () -> { confirmed.set(true); return Unit.INSTANCE; });
    // A second of fake time lets the popup finish showing.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    ConfirmDialog popup = findPopup(decor);
    assertNotNull(popup);
    assertTrue(popup.isShow());
    assertEquals("download?", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());

    popup.findViewById(R.id.tv_confirm).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    assertTrue(confirmed.get());
    assertFalse(cancelled.get());
    // Null here means the popup was removed from the decor after closing.
    assertNull(findPopup(decor));
  }

  @Test
  public void theWebScreenLoadsTheUrlItWasGiven() {
    Activity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    WebViewActivity.start(caller, "https://example.org/rules", "Rules", false);

    Intent started = shadowOf(caller).getNextStartedActivity();
    WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
    WebView webView = findWebView(screen.getWindow().getDecorView());
    assertNotNull(webView);
    assertEquals("https://example.org/rules", shadowOf(webView).getLastLoadedUrl());
  }

  /**
   * Depth-first walk returning the first ConfirmDialog found, or null when none is attached.
   */
  private static ConfirmDialog findPopup(View view) {
    if (view instanceof ConfirmDialog) return (ConfirmDialog) view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        ConfirmDialog found = findPopup(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  private static WebView findWebView(View view) {
    if (view instanceof WebView) return (WebView) view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        WebView found = findWebView(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}
