/*
 * Sends one answer for a question through a NetworkClient that this object creates itself, and
 * relays the reply to an optional HttpCallback; cancel stops this client's requests.
 */
package unnamed;

import com.garrilix.common.bean.walk.AnswerKingAnswerBean;
import com.garrilix.common.network.NetworkClient;

public class AnswerKingCallback implements NetworkClient.ResponseCallback<AnswerKingAnswerBean> {

    private HttpCallback<AnswerKingAnswerBean> callback;
    private NetworkClient network = new NetworkClient();

    public AnswerKingCallback(HttpCallback<AnswerKingAnswerBean> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailed(boolean isEncode, int code, String message) {
        // The isEncode flag is not passed on, and fail takes the message first and the code
        // second.
        if (callback != null) callback.fail(message, code);
    }

    @Override
    public void onSuccess(AnswerKingAnswerBean info, int code, String message) {
        if (callback != null) callback.success(info, code);
    }

    public void requestAnswer(String id, String questionId, String answer) {
        // Passes this object as the response listener, so the reply arrives in onSuccess or
        // onFailed above.
        if (network != null) network.requestAnswer(id, questionId, answer, this);
    }


    public void cancel() {
        if (network != null) {
            network.cancelRequests();
        }
    }
}
