/*
 * Binds the signed-in user's WeChat account in three asynchronous hops. sendAuthRequest opens
 * WeChat's login with a SendAuth request, and the authorization code that comes back is passed to
 * requestAccessToken. requestAccessToken trades the code for an openid and access token,
 * fetchUserInfo then loads the WeChat profile, and bindWechat sends that profile with the app's
 * uid to the backend. Each HTTP reply is read on OkHttp's worker thread and then posted to the
 * main thread. There, the shared WechatTokenCallback gets at most one onSuccess or onFail per
 * attempt.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DelayedTask;
import unnamed.MainThreadUtils;
import unnamed.SpUtils;
import unnamed.UidManager;
import unnamed.WechatAuthRoundTrip;
import unnamed.WechatBindCallback;
import unnamed.WechatBindRequester;
import unnamed.WechatTokenCallback;

public class BindWxPresenter {

    private String tag = "BindWxPresenter";
    /**
     * Receives the bind result; it may be null, so every use is null-checked.
     */
    private WechatTokenCallback callback;


    /**
     * isContextGone casts this to Activity, so it must be an Activity or null.
     */
    private Context context;
    /**
     * Created lazily by initWxApi on the first sendAuthRequest and reused after that.
     */
    private IWXAPI wxApi;


    public BindWxPresenter(Context context, WechatTokenCallback callback) {
        this.context = context;
        this.callback = callback;

    }


    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }


    /**
     * Second hop: asks WeChat for the profile of openId, using the token from requestAccessToken.
     * For openId O and token T, the query appended to the configured URL is
     * "?lang=zh_CN&access_token=T&openid=O".
     */
    private void fetchUserInfo(String openId, String accessToken) {
        OkHttpClient client = createHttpClient();
        String urlStr = com.zzxy.httplibrary.ReportManager.settingUrl(com.garrilix.common.R.string.wechat_userinfo_url);
        String lang = "?lang=zh_CN";
        String reqToken = "&access_token=" + accessToken;
        String openID = "&openid=" + openId;

        String request = lang + reqToken + openID;
        Request httpRequest = new Request.Builder().url(urlStr + request).get().build();
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MainThreadUtils.post(new DelayedTask() {
                    @Override
                    public void run() {
                        // A finished or destroyed screen gets neither the toast nor the failure
                        // callback.
                        if (isContextGone()) {
                            return;
                        }
                        ToastUtils.showToast("网络连接失败，请重试...");
                        if (callback != null) {
                            callback.onFail("绑定失败，请稍后再试！");
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body has to be read here, on the network thread, before the parsing work is
                // posted to the main thread.
                String responseStr = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
                MainThreadUtils.post(new DelayedTask() {
                    @Override
                    public void run() {
                        Log.d(tag, "responseStr getThirdPartBindInfo =" + responseStr);
                        WechatBean json = new Gson().fromJson(responseStr, WechatBean.class);
                        // A null parse result stops the flow without notifying the callback.
                        if (json == null) {
                            return;
                        }
                        bindWechat(json);
                    }
                });

            }
        });
    }

    /**
     * Builds a new client for every request; the interceptor adds the same JSON and keep-alive
     * headers to each call it sends.
     */
    private OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder()
                        .addHeader("Content-Type", "application/json;charset=UTF-8")
                        .addHeader("Connection", "keep-alive")
                        .addHeader("Accept", ":application/json");
                return chain.proceed(builder.build());
            }
        }).build();
    }

    /**
     * Checks for null before casting, so a null context counts as gone without any cast.
     */
    private boolean isContextGone() {
        return context == null || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
    }


    /**
     * Final hop: registers the WeChat profile against the current uid through WechatBindRequester.
     */
    private void bindWechat(WechatBean wechatBean) {
        WechatBindRequester wechatBindRequester = new WechatBindRequester(new WechatBindCallback() {
            @Override
            public void onSuccess(int code, String message) {
                // Only code 200 counts as success; any other code leads to the same failure
                // message as onFail.
                if (code == 200) {
                    // When the screen is gone, the success toast, the callback and the profile
                    // updates are all skipped.
                    if (isContextGone()) {
                        return;
                    }
                    ToastUtils.showSuccessToast("绑定成功！");
                    if (callback != null) {
                        callback.onSuccess(wechatBean);
                    }
                    // An empty avatar URL or nickname leaves the stored value unchanged.
                    if (wechatBean != null) {
                        if (!TextUtils.isEmpty(wechatBean.getHeadimgurl())) {
                            UidManager.getInstance().setUserPic(wechatBean.getHeadimgurl());
                        }
                        if (!TextUtils.isEmpty(wechatBean.getNickname())) {
                            UidManager.getInstance().setUserName(wechatBean.getNickname());
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFail("绑定失败，请稍后再试！");
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (callback != null) {
                    callback.onFail("绑定失败，请稍后再试！");
                }
            }


        });

        wechatBindRequester.request(UidManager.getInstance().getUid(), wechatBean);
    }


    /**
     * First HTTP hop: exchanges the authorization code from WeChat for an openid and access token.
     * For code C, the query holds the app id, the secret, code=C and
     * grant_type=authorization_code, joined with '?' then '&', and is appended to the configured
     * token URL.
     */
    public void requestAccessToken(String code) {

        OkHttpClient client = createHttpClient();
        String utlStr = com.zzxy.httplibrary.ReportManager.settingUrl(com.garrilix.common.R.string.wechat_access_token_url);
        String appId = "?appid=" + "YOUR_WX_APP_ID";
        String secret = "&secret=" + "YOUR_WX_APP_SECRET";
        String token = "&code=" + code;
        String grantType = "&grant_type=authorization_code";

        String requestStr = appId + secret + token + grantType;

        Request request = new Request.Builder().url(utlStr + requestStr).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Unlike the failure path in fetchUserInfo, this one shows no toast and does not
                // check whether the screen is gone.
                Log.d("TAG", "网络连接失败，请重试...");
                MainThreadUtils.post(new DelayedTask() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFail("绑定失败，请稍后再试！");
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
                MainThreadUtils.post(new DelayedTask() {
                    @Override
                    public void run() {
                        // the response carries the access token, so its body is not logged
                        Log.d(tag, "responseStr getWeiXinInfo received");
                        try {
                            JSONObject jsonObject = new JSONObject(responseStr);
                            // getString throws JSONException when a key is missing, for example
                            // when the reply is an error body, so that case ends in onFail.
                            String openId = jsonObject.getString("openid");
                            String accessToken = jsonObject.getString("access_token");

                            // The profile request starts before the openid is saved; both use the
                            // value just parsed.
                            fetchUserInfo(openId, accessToken);

                            if (!TextUtils.isEmpty(openId)) {
                                SpUtils.put("KEY_WX_OPEN_ID", openId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onFail("绑定失败，请稍后再试！");
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Starts the flow: requests the snsapi_userinfo scope and embeds the uid in the state as
     * "wechat_sdk_bind_" plus userId.
     */
    public void sendAuthRequest(String userId) {
        //发送请求拉起微信
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_bind_" + userId;

        if (wxApi == null) {
            initWxApi();
        }
        WechatAuthRoundTrip.sendReq(context, wxApi, req);

        // Marks on the app instance that a bind was requested, and does so only after the request
        // has been handed off.
        CommonApp.instance.setWxBindRequested(true);
    }
}
