/*
 * Covers the first-start guide, the rich-man web page with its JavaScript bridge, and the charging
 * clip, each against a fresh stub server with no uid saved. awaitMain here polls a supplier until
 * it returns non-null, idling the main looper between tries within a fifteen-second budget, and
 * hands back the value it got. fetch reads a URL from the stub directly over HttpURLConnection, so
 * tests can check what is really served at the URLs the app uses.
 */
package com.weldeza.home.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.garrilix.cddn.ui.fragment.RichManFragment;
import com.garrilix.common.webview.BaseJsInterface;
import com.garrilix.dgcd.ui.activity.ChargeAnimActivity;
import com.garrilix.dgcd.viewModel.ToolVideoDetailViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.garrilix.walk.home.activity.LoginActivity;
import com.zzxy.httplibrary.ReportManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Supplier;

import stubserver.StubServer;
import unnamed.AppConfigLoader;
import unnamed.SpUtils;
import unnamed.UidManager;

/** The onboarding guide at the start, the rich-man page, the charging clip. */
@RunWith(RobolectricTestRunner.class)
public class ToolGuideTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = new StubServer().start(0);
    // Starts with no uid, so the splash takes the path for a new device.
    UidManager.getInstance().cleanUid();
    ReportManager.setBaseUrlOverride(server.url());
  }

  @After
  public void stopServer() {
    ReportManager.setBaseUrlOverride(null);
    server.stop();
  }

  /** Runs the main looper until {@code next} gives something (network answers come back on it). */
  private static <T> T awaitMain(Supplier<T> next) throws InterruptedException {
    // A null from the supplier means "not yet"; any non-null value ends the wait and is returned.
    long end = System.currentTimeMillis() + 15_000;
    T got;
    while ((got = next.get()) == null && System.currentTimeMillis() < end) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotNull("nothing came", got);
    return got;
  }

  @Test
  public void aFreshStartShowsTheGuideOnceAndItsLastPageGoesOn() throws Exception {
    Activity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
    // The splash starts the guide for a result, so the guide's intent is read from the list of
    // for-result starts.
    ShadowActivity.IntentForResult toGuide = awaitMain(shadowOf(splash)::getNextStartedActivityForResult);
    assertEquals(ToolGuideActivity.class.getName(), toGuide.intent.getComponent().getClassName());

    ToolGuideActivity guide = Robolectric.buildActivity(ToolGuideActivity.class, toGuide.intent).setup().get();
    int pages = guide.binding.viewPager.getAdapter().getItemCount();
    for (int page = 0; page < pages; page++) {
      assertEquals(page, guide.binding.viewPager.getCurrentItem());
      // "f" plus the position is the tag ViewPager2's FragmentStateAdapter gives each page's
      // fragment when item ids are the default positions.
      Fragment shown = guide.getSupportFragmentManager().findFragmentByTag("f" + page);
      // Tapping a page's image moves to the next page. The assertion above checks the current item
      // before each tap, and the last tap must finish the guide with RESULT_OK.
      shown.requireView().findViewById(com.weldeza.home.R.id.guideImage).performClick();
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(guide.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());

    // The guide's result is delivered to the splash by hand, because each activity here is built
    // separately.
    shadowOf(splash).receiveResult(toGuide.intent, Activity.RESULT_OK, null);
    Intent next = awaitMain(shadowOf(splash)::getNextStartedActivity);
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

    // Shown once: the next start goes straight on.
    // The guide's start, taken above as a start for a result, is still listed among the plain starts.
    while (shadowOf(splash).getNextStartedActivity() != null) { }
    // This second splash runs after the guide flag was written, and it must skip the guide.
    Activity again = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
    next = awaitMain(shadowOf(again)::getNextStartedActivity);
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    // Reading the flag with a default of true shows that it was stored as false.
    assertFalse(SpUtils.getBoolean("KEY_SHOW_GUIDE", true));
  }

  /** The body the server answers at {@code url}, with its content type first. */
  private static String[] fetch(String url) throws Exception {
    HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
    assertEquals(200, http.getResponseCode());
    try (InputStream in = http.getInputStream()) {
      // ISO-8859-1 maps each byte to exactly one char, so byte offsets in the body equal char
      // offsets; the clip check below relies on that.
      return new String[] {http.getContentType(), new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1)};
    }
  }

  @Test
  public void theRichManTabLoadsTheServersGamePageAndItsBridgeAnswers() throws Exception {
    UidManager.getInstance().saveUid("rich-1");
    boolean[] loaded = {false};
    // The config load reports through this callback, and the test waits on it so the rich-man URL
    // is in place before the shell opens.
    new AppConfigLoader(new unnamed.WechatBindCallback() {
      @Override
      public void onResult(int code, String msg) {
        loaded[0] = true;
      }
    }).loadConfig();
    // The supplier gives null until the flag is set, which fits awaitMain's non-null rule.
    awaitMain(() -> loaded[0] ? true : null);

    ToolMainActivity shell = Robolectric.buildActivity(ToolMainActivity.class).setup().get();
    ((BottomNavigationView) shell.findViewById(com.weldeza.home.R.id.bottomNavigation)).setSelectedItemId(2);
    // The tab is selected by item id 2, and the web view is taken from RichManFragment once that
    // fragment is resumed.
    WebView web = awaitMain(() -> {
      for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
        if (f instanceof RichManFragment && f.isResumed()) return f.requireView().findViewById(com.garrilix.walk.R.id.jl_web_view);
      }
      return null;
    });
    String page = shadowOf(web).getLastLoadedUrl();
    // The loaded address must be on the stub. Fetching it then checks that the stub serves an HTML
    // page that calls the bridge.
    assertTrue(page, page.startsWith(server.url()));
    String[] served = fetch(page);
    assertTrue(served[0].startsWith("text/html"));
    assertTrue(served[1].contains("android.getUid()"));
    // The interface registered under "android" must answer getUid with the uid saved above.
    assertEquals("rich-1", ((BaseJsInterface) shadowOf(web).getJavascriptInterface("android")).getUid());
  }

  @Test
  public void aChargingClipOfTheVideoListIsServedAndTheAnimationPlaysIt() throws Exception {
    ToolVideoDetailViewModel videos = new ToolVideoDetailViewModel();
    videos.getVideoTypeList("7", "10", true);
    // Yields the first video's URL once the list state has a value, and null until then.
    String clip = awaitMain(() -> videos.getVideoListState().getValue() == null ? null
        : videos.getVideoListState().getValue().getList().get(0).getUrl());
    String[] served = fetch(clip);
    assertEquals("video/mp4", served[0]);
    // An MP4 file starts with a 4-byte box size followed by the box type "ftyp", which sits at
    // offsets 4 to 8.
    assertEquals("ftyp", served[1].substring(4, 8));

    SpUtils.putString("KEY_BATTERY_CHARGE_ANIM_FILE", clip);
    // The animation activity reads the clip setting stored just before it is built.
    ChargeAnimActivity anim = Robolectric.buildActivity(ChargeAnimActivity.class).setup().get();
    View surface = anim.findViewById(com.garrilix.dgcd.R.id.surfaceView);
    awaitMain(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
      // Each try also advances the clock 100 ms so delayed player callbacks run. The wait ends
      // when the surface is shown or the activity finishes, and the assertion then tells these two
      // cases apart.
      return surface.getVisibility() == View.VISIBLE || anim.isFinishing() ? true : null;
    });
    assertFalse("the player failed on the clip", anim.isFinishing());
  }
}
