/*
 * Builds a JSON body with the user id, token and access code and posts it through its own
 * NetworkClient. The client's answer is forwarded unchanged: data and code on success, message and
 * code on failure. A null callback is allowed; the request is still sent and its answer dropped.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;
import com.google.gson.JsonObject;

/**
 * Sends the one-tap phone check's result (the YiDun token and access code) for a user to the
 * server ("User/phoneVerify"), which checks it with YiDun. The server's answer goes to the
 * callback: onSuccess with its status (211 when the phone is verified), or onError with its
 * message.
 */
public class PhoneVerifyRequester {
    /**
     * The endpoint path; "phoneVerify" passed with it is the request's tag.
     */
    static final String API = "User/phoneVerify";

    private final HttpCallback<Object> callback;
    /**
     * Each requester owns its client, so requesters share no network state.
     */
    private final NetworkClient client = new NetworkClient();

    public PhoneVerifyRequester(HttpCallback<Object> callback) {
        this.callback = callback;
    }

    public void verify(String uid, String token, String accessCode) {
        JsonObject json = new JsonObject();
        // Null arguments are stored as JSON null properties, not left out.
        json.addProperty("uid", uid);
        json.addProperty("token", token);
        json.addProperty("access_code", accessCode);
        client.requestGeneric("phoneVerify", API, json.toString(), new NetworkClient.ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                if (callback != null) {
                    // The server's message is dropped on success; only data and code go on.
                    callback.onSuccess(data, code);
                }
            }

            @Override
            public void onFailed(boolean isShowToast, int code, String msg) {
                if (callback != null) {
                    // isShowToast is ignored, so the callback decides whether to show anything.
                    callback.onError(msg, code);
                }
            }
        });
    }
}
