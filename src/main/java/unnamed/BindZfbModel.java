/*
 * Runs a two-step account binding over NetworkClient and passes the outcomes to an AlipayBinder.
 * fetchZfbAuth or startBindScene requests auth data, which comes back as a ZfbAuthBean to
 * onAuthSuccess. submitBindZfb then sends the auth code, name and account, and a success whose
 * data is not a ZfbAuthBean goes to onBindSuccess with the scene stored by startBindScene.
 * Failures of either request go to onBindError with the server message.
 */
package unnamed;

import com.garrilix.common.bean.walk.ZfbAuthBean;
import com.garrilix.common.event.BindZfbEvent;
import com.garrilix.common.network.NetworkClient;

public class BindZfbModel implements NetworkClient.ResponseCallback<Object> {
    private NetworkClient networkClient = new NetworkClient();
    private AlipayBinder callback;
    /**
     * Null until startBindScene runs, so a bind success after only fetchZfbAuth passes null.
     */
    private Enum<BindZfbEvent.BindZfbScene> scene;

    public BindZfbModel(AlipayBinder callback) {
        this.callback = callback;
    }

    @Override
    public void onFailed(boolean isServerError, int errCode, String errMsg) {
        Logger.log("BindZfbModel", "serverError = " + isServerError + " errCode = " + errCode + " errMsg = " + errMsg);
        if (callback != null) {
            callback.onBindError(errMsg);
        }
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        Logger.log("BindZfbModel", "status = " + status + " msg = " + msg);
        if (data instanceof ZfbAuthBean) {
            if (callback != null) {
                callback.onAuthSuccess((ZfbAuthBean) data);
            }
        } else {
            Logger.log("BindZfbModel", "绑定支付宝");
            if (callback != null) {
                callback.onBindSuccess(scene);
            }
        }
    }

    /**
     * 请求支付宝授权信息
     *
     */
    public void fetchZfbAuth() {
        if (networkClient != null) {
            networkClient.requestZfbAuth(this);
        }
    }

    /**
     * 开始绑定支付宝
     * */
    public void startBindScene(Enum<BindZfbEvent.BindZfbScene> scene){
        this.scene = scene;
        if (networkClient != null) {
            networkClient.requestZfbAuth(this);
        }
    }

    /**
     * 提交绑定支付宝
     *
     */
    public void submitBindZfb(String authCode, String name, String zfbAccount) {
        if (networkClient != null) {
            networkClient.bindZfbAccount(authCode, name, zfbAccount, this);
        }
    }
}
