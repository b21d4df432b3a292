/*
 * Requests the answer page data for a uid through NetworkClient and relays the reply to the
 * HttpCallback given at construction. The loader is its own response callback. Success forwards
 * the bean and code. Failure forwards the message and code and drops the toast flag.
 */
package unnamed;

import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.network.NetworkClient;

public class AnswerPageLoader  implements NetworkClient.ResponseCallback<AnswerPageBean> {
    private HttpCallback<AnswerPageBean> callback;
    private NetworkClient client;

    public AnswerPageLoader(HttpCallback<AnswerPageBean> listener) {
        this.callback = listener;
        this.client = new NetworkClient();
    }

    @Override
    public void onFailed(boolean isShowToast, int code, String msg) {
        // With a null listener, replies of either kind are silently discarded.
        if (callback != null) {
            callback.onError(msg,code);
        }
    }

    @Override
    public void onSuccess(AnswerPageBean result, int code, String msg) {
        if (callback != null) {
            callback.onSuccess(result, code);
        }
    }

    /**
     * 请求答题页面数据
     */
    public void requestAnswerPage(String uid) {
        if (client != null) {
            client.postAnswerPage(uid, this);
        }
    }
}
