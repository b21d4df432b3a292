/*
 * Construction wraps the given callback once in a DailyTaskResultCallback. Each fetch cancels the
 * earlier request and sends a new one with that same wrapper.
 */
package unnamed;

import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.network.NetworkClient;

/**
 * The user's daily-task progress from the server (Task/finishDailyTask: how many of the day's
 * tasks are done and the state of each withdrawal task), handed to the callback through a
 * {@link DailyTaskResultCallback}: onSuccess with the result, else onError with the server's
 * message and code. A fetch replaces one still running.
 */
public class DailyTaskModel {
    private final NetworkClient network = new NetworkClient();
    private final DailyTaskResultCallback resultCallback;

    public DailyTaskModel(HttpCallback<DailyTaskResultBean.Result> callback) {
        resultCallback = new DailyTaskResultCallback(callback);
    }

    public void fetch() {
        // The adapter object is reused, so cancel receives the very callback the previous request
        // was sent with.
        network.cancel(resultCallback);
        network.requestGeneric("finishDailyTask", "Task/finishDailyTask", "", resultCallback);
    }
}
