package com.garrilix.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.garrilix.cddn.viewmodel.TaskViewModel;
import com.garrilix.common.bean.GoldBean;
import com.zzxy.httplibrary.ReportManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.GoldRequest;
import unnamed.HttpCallback;
import unnamed.NetworkApi;
import unnamed.UidManager;

@RunWith(RobolectricTestRunner.class)
public class NetworkServerTest {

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

  /** Runs the main looper until {@code done} holds (the answers come back on it). */
  private static void awaitMain(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue("no answer reached the callback", done.getAsBoolean());
  }

  @Test
  public void doubledGoldIsAddedToTheUserAndAnsweredOnTheMainThread() throws Exception {
    UidManager.getInstance().saveUid("walker-1");
    AtomicReference<GoldBean> answer = new AtomicReference<>();
    AtomicReference<Looper> looper = new AtomicReference<>();

    new GoldRequest(new HttpCallback<GoldBean>() {
      @Override
      public void onResult(GoldBean data, int code) {
        looper.set(Looper.myLooper());
        answer.set(data);
      }
    }).requestAddGoldDouble("1", "50", "");
    awaitMain(() -> answer.get() != null);

    assertSame(Looper.getMainLooper(), looper.get());
    assertEquals(100, answer.get().getGold());
    assertEquals(100, server.user("walker-1").gold);
  }

  @Test
  public void aClosedAccountReachesTheFailureBranchWithCode11007() throws Exception {
    UidManager.getInstance().saveUid("walker-2");
    server.user("walker-2").destroyed = true;
    AtomicInteger code = new AtomicInteger();

    new GoldRequest(new HttpCallback<GoldBean>() {
      @Override
      public void onFail(String msg, int errCode) {
        code.set(errCode);
      }
    }).requestAddGoldDouble("1", "50", "");
    awaitMain(() -> code.get() != 0);

    assertEquals(StubServer.ACCOUNT_CLOSED, code.get());
    assertEquals(0, server.user("walker-2").gold);
  }

  @Test
  public void aTaskRecordedThroughRequestHelperIsKeptForTheUser() throws Exception {
    UidManager.getInstance().saveUid("walker-3");
    TaskViewModel model = new TaskViewModel();

    model.requestRecordTask("video");
    awaitMain(() -> model.getTaskRecorded().getValue() != null);

    assertTrue(model.getTaskRecorded().getValue());
    assertTrue(server.user("walker-3").tasksDone.contains("video"));
  }

  @Test
  public void aRefusedTaskRecordReachesTheFailureHandler() throws Exception {
    UidManager.getInstance().saveUid("walker-4");
    TaskViewModel model = new TaskViewModel();

    model.requestRecordTask("");
    awaitMain(() -> model.getTaskRecorded().getValue() != null);

    assertFalse(model.getTaskRecorded().getValue());
    assertTrue(server.user("walker-4").tasksDone.isEmpty());
  }

  /** A callback of the generic API that names its bean through its own sub-interface. */
  interface GoldAnswer extends NetworkApi.ResultCallback<GoldBean> {
  }

  @Test
  public void aGenericCallbackTypedThroughASubInterfaceGetsItsBean() throws Exception {
    UidManager.getInstance().saveUid("walker-5");
    server.user("walker-5").gold = 70;
    AtomicReference<GoldBean> answer = new AtomicReference<>();

    RequestHelper.getApi(null).fetchRecords(new GoldAnswer() {
      @Override
      public void onSuccess(GoldBean data, int status, String msg) {
        answer.set(data);
      }

      @Override
      public void onFailed(boolean isNetOrServerError, int statusCode, String errorMsg) {
      }
    });
    awaitMain(() -> answer.get() != null);

    assertEquals(70, answer.get().getGold());
  }

  /** A generic request whose owning screen is destroyed before the answer tells that screen nothing. */
  @Test
  public void aGenericRequestOfADestroyedScreenReportsNothing() throws Exception {
    UidManager.getInstance().saveUid("walker-6");
    ActivityController<ComponentActivity> screen = Robolectric.buildActivity(ComponentActivity.class).setup();
    AtomicInteger heard = new AtomicInteger();
    AtomicBoolean later = new AtomicBoolean();

    RequestHelper.getApi(screen.get()).fetchRecords(new NetworkApi.ResultCallback<Object>() {
      @Override
      public void onSuccess(Object data, int status, String msg) {
        heard.incrementAndGet();
      }

      @Override
      public void onFailed(boolean isNetOrServerError, int statusCode, String errorMsg) {
        heard.incrementAndGet();
      }
    });
    screen.pause().stop().destroy();
    RequestHelper.getApi(null).fetchRecords(new NetworkApi.ResultCallback<Object>() {
      @Override
      public void onSuccess(Object data, int status, String msg) {
        later.set(true);
      }

      @Override
      public void onFailed(boolean isNetOrServerError, int statusCode, String errorMsg) {
        later.set(true);
      }
    });
    awaitMain(later::get);
    long end = System.currentTimeMillis() + 500;
    awaitMain(() -> System.currentTimeMillis() > end);

    assertEquals(0, heard.get());
  }
}
