/*
 * Mirrors ActionCallback's two methods, so AlipayAuthHelper forwards them one to one.
 */
package unnamed;

/**
 * Outcome of binding the user's Alipay account: done, or a failure message.
 */
public interface AlipayBindListener {

    void onComplete();

    void onMessage(String msg);
}
