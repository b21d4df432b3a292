/*
 * Sends withdrawal submit and query requests through a NetworkClient created in the constructor,
 * and relays each reply to an optional HttpCallback.
 */
package unnamed;

import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.network.NetworkClient;

public class WithdrawRequester implements NetworkClient.ResponseCallback<UserWithdrawResultBean> {

   private HttpCallback<UserWithdrawResultBean> callback;
   private NetworkClient network;

    public WithdrawRequester(HttpCallback<UserWithdrawResultBean> callback) {
        this.callback = callback;
        network = new NetworkClient();
    }

    @Override
    public void onFailed(boolean isEncode, int code, String message) {
        // The isEncode flag is dropped, and fail takes the message before the code.
        if (callback != null) callback.fail(message, code);
    }

    public void submitWithdraw(String id, String tokenId, String timestamp, String withdrawId) {
        // Both request methods register this object as the listener, so submit and query replies
        // reach the same callback with nothing to tell them apart.
        if (network != null) network.submitWithdraw(id, tokenId, timestamp, withdrawId, this);
    }

    public void queryWithdraw(String id, String tokenId, String timestamp, String withdrawId) {
        if (network != null) network.queryWithdraw(id, tokenId, timestamp, withdrawId, this);
    }

    @Override
    public void onSuccess(UserWithdrawResultBean info, int code, String message) {
        // A null callback means replies are received and ignored.
        if (callback != null) callback.success(info, code);
    }
}
