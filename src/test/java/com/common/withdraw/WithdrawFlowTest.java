package com.common.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.common.withdraw.util.YiDunAuthUtil;
import com.garrilix.common.CommonConstants;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.BindWXEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AliPayCallback;
import unnamed.AlipayHelper;
import unnamed.WechatTokenCallback;
import unnamed.WithdrawHelper2;

@RunWith(RobolectricTestRunner.class)
public class WithdrawFlowTest {

  /** Takes the WeChat auth replies the app posts. */
  public static class BindCodes {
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
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  @Test
  public void wechatBindRequestBringsTheAuthCodeBackToTheScreenThatStartedIt() {
    BindCodes codes = new BindCodes();
    EventBus.getDefault().register(codes);
    try {
      WithdrawHelper2 helper = new WithdrawHelper2(activity(), new WechatTokenCallback() {
        @Override
        public void onSuccess(WechatBean wechatBean) {
        }

        @Override
        public void onFail(String msg) {
        }
      });

      helper.startWithdraw("WithdrawBaseViewModel");
      shadowOf(Looper.getMainLooper()).idle();

      assertEquals(1, codes.events.size());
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

    assertEquals(List.of("unpaid"), outcomes);
  }
}
