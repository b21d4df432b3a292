/*
 * Acts as its own NetworkClient callback. requestCode posts a JSON body with uid and phone to
 * User/sendSmsCode under the tag sendSmsCode. The two overrides hand the reply straight to the
 * HttpCallback: success with data and code, failure with message and code. The toast flag is not
 * used.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server to send the SMS code a withdrawal to a phone account needs; the callback hears
 * onSuccess once it was sent, else onError with the server's message and code.
 */
public class WithdrawCodeModel implements NetworkClient.ResponseCallback<Object> {
    private final HttpCallback<Object> callback;
    private final NetworkClient network = new NetworkClient();

    /**
     * Takes a raw HttpCallback and stores it as HttpCallback<Object>, hence the unchecked
     * suppression.
     */
    @SuppressWarnings("unchecked")
    public WithdrawCodeModel(HttpCallback callback) {
        this.callback = callback;
    }

    public void requestCode(String uid, String phone) {
        JSONObject json = new JSONObject();
        try {
            // Nulls become empty strings, because JSONObject.put with a null value would remove
            // the key.
            json.put("uid", uid == null ? "" : uid);
            json.put("phone", phone == null ? "" : phone);
        } catch (JSONException ignored) {
            // String values cannot fail to be put.
        }
        network.requestGeneric("sendSmsCode", "User/sendSmsCode", json.toString(), this);
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        if (callback != null) callback.onSuccess(data, code);
    }

    @Override
    public void onFailed(boolean isShowToast, int code, String msg) {
        if (callback != null) callback.onError(msg, code);
    }
}
