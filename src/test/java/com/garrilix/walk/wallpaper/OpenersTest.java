package com.garrilix.walk.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.cddn.ui.dialog.ExitAppRedDialog;
import com.garrilix.common.app.AppExitHelper;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.mvvm.room.manager.DatabaseManager;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.databinding.DialogExitAppRedBinding;
import com.garrilix.walk.home.activity.WallpaperListActivity;
import com.garrilix.walk.home.fragment.WallpaperListFragment;
import com.garrilix.walk.home.viewmodel.WallpaperListViewModel;
import com.ralrolio.common_business.ninelottery_zfb.dialog.NineLotteryAnimDialog;
import com.weldeza.home.health.activity.MainActivity;
import com.zzxy.httplibrary.ReportManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.SpUtils;
import unnamed.WallpaperEntity;

/**
 * Screens reached at the start and on leaving (the pay-to-draw grid, the exit red packet) and the
 * wallpaper list and download, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenersTest {

  private StubServer server;

  @Before
  public void setUp() throws Exception {
    ClickUtils.reset();
    RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppExitHelper.getInstance());
    server = new StubServer().start(0);
    ReportManager.setBaseUrlOverride(server.url());
  }

  @After
  public void tearDown() {
    ShadowChoreographer.setPaused(false);
    ReportManager.setBaseUrlOverride(null);
    server.stop();
  }

  private static void awaitMain(BooleanSupplier done, String what) throws InterruptedException {
    // Up to 15 s of real time: the looper's clock is the test's own, but some loads run on threads.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(30);
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }
    assertTrue(what, done.getAsBoolean());
  }

  /** The popup of {@code type} shown in the activity's window, or null. */
  private static <T> T popup(Activity activity, Class<T> type) {
    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    for (int i = 0; i < decor.getChildCount(); i++) {
      if (type.isInstance(decor.getChildAt(i))) return type.cast(decor.getChildAt(i));
    }
    return null;
  }

  private static MainActivity openShell() {
    // Frames run only as the clock advances: the walk home's endless animations would keep the looper busy.
    ShadowChoreographer.setPaused(true);
    MainActivity shell = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return shell;
  }

  private static RecyclerView openWallpapers(WallpaperListActivity[] host) throws InterruptedException {
    host[0] = Robolectric.buildActivity(WallpaperListActivity.class).setup().get();
    RecyclerView list = host[0].findViewById(R.id.rvWallpaper);
    awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10, "the first page is not shown");
    return list;
  }

  @Test
  public void thePayToDrawGridShowsOnceAtTheStart() throws Exception {
    MainActivity first = openShell();
    assertTrue("the pay-to-draw dialog did not show", SpUtils.getBoolean("is_start_app_show_nine_lottery", false));
    // Its animation over, it opens the grid.
    Intent[] grid = new Intent[1];
    awaitMain(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
      if (grid[0] == null) grid[0] = shadowOf(first).getNextStartedActivity();
      return grid[0] != null;
    }, "the grid did not open");
    assertEquals(BaseReplaceFragmentActivity.class.getName(), grid[0].getComponent().getClassName());

    assertNull("it opened again", popup(openShell(), NineLotteryAnimDialog.class));
  }

  @Test
  public void backOnTheShellOffersTheExitRedPacketAndItsExitLeaves() throws Exception {
    SpUtils.putBoolean("is_start_app_show_nine_lottery", true);
    MainActivity shell = openShell();
    shell.onBackPressed();
    ExitAppRedDialog dialog = popup(shell, ExitAppRedDialog.class);
    assertNotNull("back did not offer the exit red packet", dialog);

    // Back may not close it: a second back leaves the dialog and the shell as they are.
    shell.onBackPressed();
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    assertSame(dialog, popup(shell, ExitAppRedDialog.class));
    assertFalse(shell.isFinishing());

    DialogExitAppRedBinding binding = DataBindingUtil.getBinding(dialog.getPopupImplView());
    binding.tvExit.performClick();
    awaitMain(shell::isFinishing, "退出 did not leave the app");
  }

  @Test
  public void onTheRichManPageBackIsThePagesOwn() throws Exception {
    SpUtils.putBoolean("is_start_app_show_nine_lottery", true);
    MainActivity shell = openShell();
    shell.binding.bottomNavigation.setSelectedItemId(4);
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    // Its web page has no history: the page's back leaves, as RichManFragment's callback does.
    shell.onBackPressed();
    assertNull(popup(shell, ExitAppRedDialog.class));
    assertTrue("back did not reach the page", shell.isFinishing());
  }

  @Test
  public void aWallpaperDownloadsAndIsRecorded() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    WallpaperListActivity[] host = new WallpaperListActivity[1];
    RecyclerView list = openWallpapers(host);
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent next = shadowOf(host[0]).getNextStartedActivity();
    BaseReplaceFragmentActivity detail = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, next).setup().get();
    ViewGroup pager = detail.findViewById(R.id.pagerWrap);
    RecyclerView pages = (RecyclerView) pager.getChildAt(0);
    awaitMain(() -> pages.findViewHolderForAdapterPosition(1) != null, "the wallpaper page is not shown");
    View page = pages.findViewHolderForAdapterPosition(1).itemView;

    ShadowContentResolver gallery = shadowOf(detail.getContentResolver());
    java.io.ByteArrayOutputStream file = new java.io.ByteArrayOutputStream();
    for (int id = 0; id < 3; id++) {
      gallery.registerOutputStream(android.net.Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id), file);
    }
    page.findViewById(R.id.llDownload).performClick();
    awaitMain(() -> !gallery.getUpdateStatements().isEmpty(), "the wallpaper was not saved");
    assertTrue("no image was written", file.size() > 0);
    ContentValues saved = gallery.getInsertStatements().get(0).getContentValues();
    assertEquals("image/png", saved.getAsString(MediaStore.Images.Media.MIME_TYPE));
    assertEquals(Integer.valueOf(0), gallery.getUpdateStatements().get(0).getContentValues().getAsInteger(MediaStore.MediaColumns.IS_PENDING));
    List<WallpaperEntity> records = Executors.newSingleThreadExecutor()
        .submit(() -> DatabaseManager.INSTANCE.getDatabase().wallpaperDao().getWallpaperList(0, 0)).get();
    assertEquals(1, records.size());
    assertEquals("2", records.get(0).getWallpaperId());
  }

  /** Scrolls to the list's last row and drags the screen up past it. */
  private static void dragPastTheEnd(WallpaperListActivity host, RecyclerView list) {
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    shadowOf(Looper.getMainLooper()).idle();
    View screen = host.findViewById(R.id.refreshLayout).getRootView();
    float x = screen.getWidth() / 2f;
    float y = screen.getHeight() * 0.8f;
    long now = SystemClock.uptimeMillis();
    screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int i = 1; i <= 30; i++) {
      screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 10L * i, MotionEvent.ACTION_MOVE, x, y - 12 * i, 0));
    }
    screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, x, y - 360, 0));
  }

  @Test
  public void draggingPastTheEndOfTheListLoadsThePageAfterTen() throws Exception {
    WallpaperListActivity[] host = new WallpaperListActivity[1];
    RecyclerView list = openWallpapers(host);
    dragPastTheEnd(host[0], list);
    awaitMain(() -> list.getAdapter().getItemCount() == 20, "load-more did not bring the second page");
  }

  @Test
  public void anEmptyPageAfterTheLastEndsTheList() throws Exception {
    WallpaperListActivity[] host = new WallpaperListActivity[1];
    RecyclerView list = openWallpapers(host);
    WallpaperListViewModel model = ((WallpaperListFragment) host[0].getSupportFragmentManager().findFragmentById(R.id.content)).getMViewModel();
    // Pages 2-4 as load-more asks for them (footerless, the layout ends only one load-more); of 25, page 4 is empty.
    for (int next = 2; next <= 4; next++) {
      int wanted = next;
      model.getWallpaperList(false);
      awaitMain(() -> model.getWallpaperPage().getValue().getPage() == wanted, "page " + wanted + " was not loaded");
    }
    dragPastTheEnd(host[0], list);
    for (int i = 0; i < 30; i++) {
      Thread.sleep(30);
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }
    assertEquals(25, list.getAdapter().getItemCount());
    assertEquals("load-more asked for a page past the empty one", 4, model.getWallpaperPage().getValue().getPage());
  }
}
