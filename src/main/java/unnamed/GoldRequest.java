package unnamed;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

/**
 * Requests the doubled gold reward. A success with null data is not passed on to the callback.
 */
public class GoldRequest implements NetworkClient.ResponseCallback<GoldBean> {

    /** 金币双倍返回接口*/
    private HttpCallback callback;
    private NetworkClient walkClient;

    public GoldRequest(HttpCallback callback) {
        this.callback = callback;
        walkClient = new NetworkClient();
    }

    @Override
    public void onFailed(boolean isServerError, int errCode, String errMsg) {
        Logger.log("AddGoldDoubleModel", "onFailed serverError = " + isServerError + " errCode = " + errCode + " errMsg = " + errMsg);
        if (callback != null) {
            callback.onError(errMsg,errCode);
        }
    }

    @Override
    public void onSuccess(GoldBean data, int status, String msg) {
        Logger.log("AddGoldDoubleModel"," status = "+status);
        // Both data and callback must be present before onSuccess is called.
        if (data != null && callback != null) {
            Logger.log("AddGoldDoubleModel"," gold  = "+data.getGold());
            callback.onSuccess(data,status);
        }
    }

    /**
     * Claims the gold of a reward video's task for the user: the network layer's Gold/getGold takes
     * the uid and the task's did; the task id is not part of that request.
     */
    public void request(String uid, String did, String taskId) {
        if (walkClient != null) {
            walkClient.getGold(uid, did, this);
        }
    }

    /**
     * 请求金币双倍
     */
    public void requestAddGoldDouble(String type,String gold,String ecpm){
        if (walkClient != null) {
            walkClient.addGoldDouble(type, gold, ecpm, this);
        }
    }

}
