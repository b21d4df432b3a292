/*
 * Adapts NetworkClient daily-task responses to an HttpCallback, passing on result and code on
 * success and message and code on failure. Both calls are skipped when no callback was given.
 */
package unnamed;

import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.network.NetworkClient;

public class DailyTaskResultCallback implements NetworkClient.ResponseCallback<DailyTaskResultBean.Result> {

    /**
     * Built in the constructor and used only by cancel, which unregisters this adapter from it.
     */
    private NetworkClient helper;

    private HttpCallback<DailyTaskResultBean.Result> callback;

    public DailyTaskResultCallback(HttpCallback<DailyTaskResultBean.Result> callback) {
        this.callback = callback;
        helper = new NetworkClient();
    }

    @Override
    public void onSuccess(DailyTaskResultBean.Result result, int code, String msg) {
        if (callback != null) {
            callback.onSuccess(result, code);
        }
    }

    @Override
    public void onFailed(boolean isNetError, int code, String msg) {
        if (callback != null) {
            callback.onError(msg, code);
        }
    }

    public void cancel() {
        if (helper != null) {
            helper.unregister(this);
        }
    }
}
