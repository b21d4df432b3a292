/*
 * All three outcomes carry resId, so a listener can tell which item an answer belongs to.
 */
package unnamed;

/**
 * Outcome of an Alipay payment, with the pay type and the id of the item being paid for.
 */
public interface AliPayCallback {

    void onPaySuccess(String payType, int resId);

    void onPayFail(String error, int resId);

    void onPayCancel(String error, int resId);
}
