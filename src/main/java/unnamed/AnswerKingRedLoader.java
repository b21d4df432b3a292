/*
 * Sends a king red reward request for a uid through NetworkClient and passes the reply to the
 * HttpCallback given at construction. The loader registers itself as the response callback.
 * onSuccess hands on the result and code without the message. onFailed hands on the message and
 * code without the toast flag.
 */
package unnamed;

import com.garrilix.common.bean.walk.AnswerKingRedBean;
import com.garrilix.common.network.NetworkClient;

public class AnswerKingRedLoader implements NetworkClient.ResponseCallback<AnswerKingRedBean> {
    private HttpCallback<AnswerKingRedBean> callback;
    private NetworkClient client;

    public AnswerKingRedLoader(HttpCallback<AnswerKingRedBean> callback) {
        this.callback = callback;
        this.client = new NetworkClient();
    }

    @Override
    public void onFailed(boolean isShowToast, int code, String msg) {
        // A null callback is allowed; replies are then dropped without error.
        if (callback != null) {
            callback.onError(msg,code);
        }
    }

    @Override
    public void onSuccess(AnswerKingRedBean result, int code, String msg) {
        if (callback != null) {
            callback.onSuccess(result, code);
        }
    }

    /**
     * 请求领取奖励答题
     */
    public void requestKingRed(String uid) {
        if (client != null) {
            client.postKingRed(uid, this);
        }
    }
}
