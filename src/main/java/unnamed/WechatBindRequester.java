/*
 * One JSON body, {"uid": uid, "wechat": the bean turned into JSON by Gson}, is posted through
 * NetworkClient.requestGeneric under the tag bindWechat. Both replies go straight to the callback,
 * with no checks here. bind and request are the same call. With a null callback the request is
 * still sent, but its outcome is dropped.
 */
package unnamed;

import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.network.NetworkClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Binds a WeChat profile to the user on the app's server ("User/bindWechat": the uid and the
 * profile WeChat returned, as JSON). The outcome goes to the {@link WechatBindCallback}: the
 * server's code with its message (200 when bound), or onFail with the error.
 */
public class WechatBindRequester {
    static final String API = "User/bindWechat";

    private final WechatBindCallback callback;
    private final NetworkClient client = new NetworkClient();

    public WechatBindRequester(WechatBindCallback callback) {
        this.callback = callback;
    }

    public void bind(String uid, WechatBean wechatBean) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", uid);
        // Gson.toJsonTree turns a null bean into JSON null, so "wechat" is then sent as null.
        json.add("wechat", new Gson().toJsonTree(wechatBean));
        client.requestGeneric("bindWechat", API, json.toString(), new NetworkClient.ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                if (callback != null) {
                    // The server code is passed on unchecked, and the default onSuccess forwards
                    // to onResult, so implementers of either name hear it.
                    callback.onSuccess(code, msg);
                }
            }

            @Override
            public void onFailed(boolean isShowToast, int code, String msg) {
                if (callback != null) {
                    callback.onFail(code, msg);
                }
            }
        });
    }

    /** The name some callers use for {@link #bind}. */
    public void request(String uid, WechatBean wechatBean) {
        bind(uid, wechatBean);
    }
}
