/*
 * Each submit records the proof and id, then sends them with the uid read at that moment. The
 * network reply is mapped to the callback's two methods. The callback may be null, in which case
 * replies are dropped.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

/**
 * Sends a passed NetEase captcha (its validate proof and captcha id) to the server for checking
 * ("YiDun/verify", under the current uid). The server's answer goes to the callback: onSuccess
 * with its status, or onError with its message. {@link #retry} sends the last proof again.
 */
public class CaptchaVerifier {
    private final HttpCallback<Object> callback;
    private final NetworkClient client = new NetworkClient();
    /**
     * Saved before sending, so retry can resend after a failure.
     */
    private String lastValidate;
    private String lastCaptchaId;

    public CaptchaVerifier(HttpCallback<Object> callback) {
        this.callback = callback;
    }

    public void submit(String validate, String captchaId) {
        lastValidate = validate;
        lastCaptchaId = captchaId;
        client.verify(UidManager.getInstance().getUid(), validate, captchaId, new NetworkClient.ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                if (callback != null) {
                    callback.onSuccess(data, code);
                }
            }

            @Override
            public void onFailed(boolean isShowToast, int code, String msg) {
                if (callback != null) {
                    callback.onError(msg, code);
                }
            }
        });
    }

    /** Sends the last submitted proof again; does nothing before the first submit. */
    public void retry() {
        if (lastValidate != null) {
            submit(lastValidate, lastCaptchaId);
        }
    }
}
