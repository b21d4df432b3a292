/*
 * Connects ad fetching and ad event reporting to an AdListener2. requestAd marks the pending
 * request as a fetch and passes it to NetworkClient, with this object as the callback. onSuccess
 * and onFailed then choose a listener method by requestType. reportAdShow and reportAdClick do not
 * use NetworkClient: each treats its argument as a URL and sends a GET through a new OkHttpClient.
 * Those two methods only log the outcome and never call the listener.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.bean.TAAdBean;
import com.garrilix.common.network.NetworkClient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TAAdModel implements NetworkClient.ResponseCallback<TAAdBean> {
    private NetworkClient networkClient;
    private AdListener2 listener;
    /**
     * Chooses which listener methods the callbacks invoke: 111 for fetch, 112 for show report, 113
     * for click report. It stays 0 until requestAd sets it to 111.
     */
    private int requestType;
    public TAAdModel(AdListener2 listener) {
        networkClient = new NetworkClient();
        this.listener = listener;
    }

    @Override
    public void onFailed(boolean isServerError, int errCode, String errMsg) {
        Logger.d("TAAdModel", "errMsg = " + errMsg + " errCode = " + errCode + " serverError = " + isServerError);
        if (listener != null){
            switch (requestType){
                case 111:
                    listener.onFetchFail(errMsg,errCode);
                    break;
                case 112:
                    listener.onReportShowFail();
                    break;
                case 113:
                    listener.onReportClickFail();
                    break;
            }
        }
    }


    /**
     * A null or empty adId returns before any request is made. Otherwise adId is used directly as
     * the request URL.
     */
    public void reportAdClick(String adId) {
        Logger.d("TAAdModel", "reportAdClick adId = " + adId);
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        // Builds a new client on every call, with a 60-second connect timeout. The call is
        // enqueued, so this method returns before the request finishes.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .get()
                .url(adId).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAAdModel", "reportAdClick onFailure ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("TAAdModel", "reportAdClick onResponse ");
                if (call == null) {
                    return;
                }
                ResponseBody body = null;
                try {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response == null) {
                        return;
                    }
                    body = response.body();
                    Log.e("TAAdModel", body.string());
                } catch (Exception e) {
                    if (body == null) {
                        return;
                    }
                } finally {
                    if (body != null) {
                        body.close();
                    }
                }
            }
        });
    }

    /**
     * Same flow as reportAdClick; only the log tags differ.
     */
    public void reportAdShow(String adId) {
        Logger.d("TAAdModel", "reportAdShow adId = " + adId);
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .get()
                .url(adId).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAAdModel", "reportAdShow onFailure ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("TAAdModel", "reportAdShow onResponse ");
                if (call == null) {
                    return;
                }
                ResponseBody body = null;
                try {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response == null) {
                        return;
                    }
                    body = response.body();
                    Log.e("TAAdModel", body.string());
                } catch (Exception e) {
                    if (body == null) {
                        return;
                    }
                } finally {
                    if (body != null) {
                        body.close();
                    }
                }
            }
        });
    }

    @Override
    public void onSuccess(TAAdBean result, int errCode, String errMsg) {
        Logger.d("TAAdModel", "onSuccess  " );
        if (result != null){
            if (listener != null){
                switch (requestType){
                    case 111:
                        listener.onFetchSuccess(result,errMsg);
                        break;
                    case 112:
                        listener.onReportShowSuccess();
                        break;
                    case 113:
                        listener.onReportClickSuccess();
                        break;
                }
            }
        }
    }

    /**
     * requestType is set before the request goes out, so the callbacks dispatch as a fetch. When
     * networkClient is null, nothing is sent and no callback follows.
     */
    public void requestAd(String adId, int type) {
        if (networkClient != null){
            requestType = 111;
            networkClient.request(adId, type, this);
            Logger.d("TAAdModel", "requestAd adId = " + adId);
        }
    }
}
