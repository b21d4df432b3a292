/*
 * Sends one request for a host through requestData and forwards the result to an HttpCallback.
 * Success passes the data and status; failure passes the message and code and drops the
 * server-error flag. With a null callback, both results are ignored.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

public class CallbackModel implements NetworkClient.ResponseCallback<Object> {

    private HttpCallback<Object> callback;
    private NetworkClient networkClient;

    public CallbackModel(HttpCallback<Object> callback) {
        this.callback = callback;
        networkClient = new NetworkClient();
    }

    @Override
    public void onFailed(boolean isServerError, int errCode, String errMsg) {
        if (callback != null) {
            callback.onError(errMsg,errCode);
        }
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        if (callback != null) {
            callback.onSuccess(data,status);
        }
    }

    public void requestData(String host){
        if(networkClient!=null){
            networkClient.requestData(host, this);
        }
    }


}
