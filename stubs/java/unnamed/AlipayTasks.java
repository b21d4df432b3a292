// Stands in for the Alipay SDK's round trips (com.alipay.sdk.app.AuthTask.authV2 and
// PayTask.payV2): the served SDK needs the Alipay app or Alipay's servers, which this host does
// not have. Plain stand-in, answering in the SDK's result format (a map with "resultStatus",
// "result", "memo"):
// - auth grants at once: status 9000 and a result carrying an auth code made here, but only for
//   an auth request (the server-signed authInfo); without one it refuses (status 4000);
// - payment is billing, so it answers unpaid (status 6001, the user left without paying) unless a
//   test's own call to setNextPaymentPaid(true) makes the next payment answer paid (9000).
package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AlipayTasks {
    private static boolean nextPaymentPaid;

    private AlipayTasks() {
    }

    /** For tests only: whether the next payV2 answers paid; it holds for one payment. */
    public static synchronized void setNextPaymentPaid(boolean paid) {
        nextPaymentPaid = paid;
    }

    public static Map<String, String> authV2(Activity activity, String authInfo) {
        if (authInfo == null || authInfo.isEmpty()) {
            return result("4000", "", "授权参数错误");
        }
        String authCode = UUID.randomUUID().toString().replace("-", "");
        return result("9000", "success=\"true\"&result_code=\"200\"&auth_code=\"" + authCode
                + "\"&user_id=\"2088" + Math.abs(authCode.hashCode()) + "\"", "");
    }

    public static Map<String, String> payV2(Activity activity, String orderInfo) {
        boolean paid;
        synchronized (AlipayTasks.class) {
            paid = nextPaymentPaid;
            nextPaymentPaid = false;
        }
        if (paid) {
            return result("9000", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}", "");
        }
        return result("6001", "", "用户中途取消");
    }

    private static Map<String, String> result(String status, String result, String memo) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", status);
        map.put("result", result);
        map.put("memo", memo);
        return map;
    }
}
