/*
 * Robolectric tests of the withdraw pieces, each against a new StubServer whose user records the
 * assertions check. They cover the WeChat sign-in reply coming back over EventBus, the one-tap
 * phone check, an Alipay payment, and WithdrawBaseViewModel's full withdrawal. In that withdrawal,
 * WeChat binding, the captcha and the payout each reach the server, and the view model reports
 * progress through callback codes and LiveData. Replies arrive from other threads, so the tests
 * idle the main looper until a condition holds, then assert.
 */
package com.common.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.common.withdraw.tixian.WithdrawBaseViewModel;
import com.common.withdraw.tixian.WithdrawInfoBean;
import com.common.withdraw.util.YiDunAuthUtil;
import com.garrilix.common.CommonConstants;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.netease.nis.captcha.Captcha;
import com.zzxy.httplibrary.ReportManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.UserState;

import unnamed.AliPayCallback;
import unnamed.AlipayHelper;
import unnamed.UidManager;
import unnamed.WechatTokenCallback;
import unnamed.WithdrawHelper2;

@RunWith(RobolectricTestRunner.class)
public class WithdrawFlowTest {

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
    // A test that makes the captcha fail would leave that setting behind, so it is set back to
    // passing here for the next test.
    Captcha.setNextResult(true);
  }

  /** Takes the WeChat auth replies the app posts. */
  public static class BindCodes {
    /**
     * Every event received is kept, so the test can check both the count and the content.
     */
    public final List<BindWXEvent> events = new ArrayList<>();

    @Subscribe
    public void onBindWx(BindWXEvent event) {
      events.add(event);
    }
  }

  private static Activity activity() {
    return Robolectric.buildActivity(Activity.class).setup().get();
  }

  /** Runs the main looper until the condition holds, for work that answers from another thread. */
  private static void idleUntil(BooleanSupplier done) throws InterruptedException {
    // Runs up to 500 rounds of idling plus a 10 ms sleep, about 5 seconds. It does not fail on
    // timeout; the asserts that follow report what is missing.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  @Test
  public void wechatBindRequestBringsTheAuthCodeBackToTheScreenThatStartedIt() {
    BindCodes codes = new BindCodes();
    // Unregistered in finally, so a failed assertion does not leave it subscribed to the default
    // bus for later tests.
    EventBus.getDefault().register(codes);
    try {
      // The token callbacks are empty, because only the posted auth reply is checked.
      WithdrawHelper2 helper = new WithdrawHelper2(activity(), new WechatTokenCallback() {
        @Override
        public void onSuccess(WechatBean wechatBean) {
        }

        @Override
        public void onFail(String msg) {
        }
      });

      helper.startWithdraw("WithdrawBaseViewModel");
      // Idling lets the reply posted to the main thread reach the subscriber.
      shadowOf(Looper.getMainLooper()).idle();

      assertEquals(1, codes.events.size());
      // The event carries the position given to startWithdraw, so the screen that started the
      // request can recognise its reply.
      assertEquals("WithdrawBaseViewModel", codes.events.get(0).getPosition());
      assertFalse(codes.events.get(0).getCode().isEmpty());
    } finally {
      EventBus.getDefault().unregister(codes);
    }
  }

  @Test
  public void oneTapPhoneCheckGivesTokenAndAccessCodeOnceTheNumberIsPrefetched() {
    CommonConstants.yiDunBusinessId = "business-id";
    YiDunAuthUtil util = YiDunAuthUtil.Companion.getInstance();
    util.initQuickLogin(activity(), () -> kotlin.Unit.INSTANCE);
    // Idling lets initialisation prefetch the number before the login is requested.
    shadowOf(Looper.getMainLooper()).idle();

    String[] result = new String[2];
    util.oneKeyLogin((token, accessCode) -> {
      result[0] = token;
      result[1] = accessCode;
      return kotlin.Unit.INSTANCE;
    });
    shadowOf(Looper.getMainLooper()).idle();

    assertFalse(result[0].isEmpty());
    assertFalse(result[1].isEmpty());
  }

  @Test
  public void oneTapPhoneCheckWithoutAPrefetchedNumberReportsEmptyValues() {
    String[] result = new String[2];
    // This other YiDunAuthUtil is called with no initialisation and answers at once, since the
    // values are checked without idling.
    com.garrilix.common.auth.yidun.YiDunAuthUtil.Companion.getInstance().loginWithOnePass((token, accessCode) -> {
      result[0] = token;
      result[1] = accessCode;
      return kotlin.Unit.INSTANCE;
    });

    assertEquals("", result[0]);
    assertEquals("", result[1]);
  }

  @Test
  public void alipayPaymentAnswersUnpaid() throws InterruptedException {
    List<String> outcomes = new ArrayList<>();
    new AlipayHelper(activity(), new AliPayCallback() {
      @Override
      public void onPaySuccess(String payType, int resId) {
        outcomes.add("paid");
      }

      @Override
      public void onPayFail(String error, int resId) {
        outcomes.add("failed");
      }

      @Override
      public void onPayCancel(String error, int resId) {
        outcomes.add("unpaid");
      }
    }).pay("order=1");

    idleUntil(() -> !outcomes.isEmpty());

    // There is exactly one outcome, the cancel callback: the payment is reported as unpaid, not as
    // failed.
    assertEquals(List.of("unpaid"), outcomes);
  }

  /** A withdrawal the way the withdraw screens start one: WeChat not bound yet, captcha required. */
  private static WithdrawInfoBean wechatWithdrawNeedingCaptcha() {
    // The flow must bind WeChat and pass captcha-1 before withdrawal 7 is paid.
    WithdrawInfoBean info = new WithdrawInfoBean();
    info.setWithdraw_id("7");
    // 0.3 yuan is 30 fen, so a balance of 100 fen drops to 70 in the successful test.
    info.setMoney(0.3f);
    info.setType("normal");
    info.setPay_type(1);
    info.setBind_wx(false);
    info.set_verify_captcha(true);
    info.setCaptcha_id("captcha-1");
    info.setPrepay(0);
    return info;
  }

  /** Starts the flow and answers the captcha request the way the screens do. */
  private WithdrawBaseViewModel startWithdraw(List<Integer> codes) throws InterruptedException {
    WithdrawBaseViewModel viewModel = new WithdrawBaseViewModel();
    // Each callback type is recorded in order, and the tests compare the whole list.
    viewModel.setCallback((type, obj) -> {
      codes.add(type);
      return kotlin.Unit.INSTANCE;
    });
    // When the view model asks for a captcha, the captcha is started at once, as a screen would
    // do. observeForever needs no lifecycle owner.
    viewModel.getVerifyCaptchaLiveData().observeForever(need -> {
      if (Boolean.TRUE.equals(need)) viewModel.startCaptchaVerify();
    });
    viewModel.init(activity());
    viewModel.verifyAndWithdraw(wechatWithdrawNeedingCaptcha(), 0);
    return viewModel;
  }

  @Test
  public void withdrawBindsWechatPassesTheCaptchaAndPaysOutOfTheServerBalance() throws InterruptedException {
    UidManager.getInstance().saveUid("withdrawer-1");
    UserState user = server.user("withdrawer-1");
    user.cashFen = 100;
    List<Integer> codes = new ArrayList<>();

    WithdrawBaseViewModel viewModel = startWithdraw(codes);
    // The info LiveData is set only when the flow succeeds; the failed-captcha test finds it null.
    idleUntil(() -> viewModel.getWithdrawInfoLiveData().getValue() != null);

    assertTrue(user.wechatOpenId != null);
    assertTrue(user.captchaPassed);
    assertEquals(70, user.cashFen);
    assertEquals(1, user.withdrawals.size());
    assertEquals(List.of(6, 7, 9), codes);
    assertEquals(0.3f, viewModel.getWithdrawInfoLiveData().getValue().getMoney(), 0.001f);
    viewModel.clear();
  }

  @Test
  public void aFailedCaptchaIsReportedAndNothingIsPaidOut() throws InterruptedException {
    UidManager.getInstance().saveUid("withdrawer-2");
    UserState user = server.user("withdrawer-2");
    user.cashFen = 100;
    // The next captcha fails; stopServer sets it back to passing.
    Captcha.setNextResult(false);
    List<Integer> codes = new ArrayList<>();

    WithdrawBaseViewModel viewModel = startWithdraw(codes);
    // The first wait is for the server to count the failure, the second for the view model to
    // report code 0.
    idleUntil(() -> user.captchaFails > 0);
    idleUntil(() -> codes.contains(0));

    assertEquals(1, user.captchaFails);
    assertFalse(user.captchaPassed);
    assertEquals(100, user.cashFen);
    assertTrue(user.withdrawals.isEmpty());
    assertTrue(Boolean.TRUE.equals(viewModel.getBindFailLiveData().getValue()));
    assertNull(viewModel.getWithdrawInfoLiveData().getValue());
    viewModel.clear();
  }

  /** A withdrawal the server refuses (balance too low) ends the flow with its message. */
  @Test
  public void aRefusedWithdrawEndsTheFlowWithTheServersMessage() throws InterruptedException {
    UidManager.getInstance().saveUid("withdrawer-3");
    // 10 fen is below the 30 fen that this withdrawal needs.
    server.user("withdrawer-3").cashFen = 10;
    WithdrawInfoBean info = wechatWithdrawNeedingCaptcha();
    // WeChat is already bound and no captcha is required, so the flow goes straight to the
    // withdraw request.
    info.setBind_wx(true);
    info.set_verify_captcha(false);
    List<Integer> codes = new ArrayList<>();
    WithdrawBaseViewModel viewModel = new WithdrawBaseViewModel();
    viewModel.setCallback((type, obj) -> {
      codes.add(type);
      return kotlin.Unit.INSTANCE;
    });
    viewModel.init(activity());

    viewModel.verifyAndWithdraw(info, 0);
    idleUntil(() -> !codes.isEmpty());

    assertEquals(List.of(0), codes);
    // The refusal clears the withdrawing flag, and the server's message is shown as a toast.
    assertFalse(viewModel.getWithdrawing());
    assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    assertTrue(server.user("withdrawer-3").withdrawals.isEmpty());
    viewModel.clear();
  }
}
