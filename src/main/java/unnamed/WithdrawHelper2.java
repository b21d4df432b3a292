/*
 * Runs the WeChat OAuth bind for the current user. login registers the WeChat API on first use,
 * sends an auth request whose state carries the page type, and marks the session as waiting. The
 * auth code that comes back is expected through requestAccessToken or one of its aliases. That
 * method swaps the code for openid and access_token, fetchUserInfo loads the profile, and
 * bindAccount ties it to the stored uid. OkHttp replies are posted to the main thread through
 * MainThreadUtils; most outcomes reach the listener as onSuccess with the profile or onFail with a
 * message.
 */
package unnamed;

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

 public class WithdrawHelper2 {
    /**
     * Set to 0 by login and read by getBindState; nothing else in this class changes it.
     */
    public int authType;
    private Context context;
    private IWXAPI wxApi;
    private String tag = "BindWxPresenter";
    /**
     * May be null; each use of it below is guarded.
     */
    private WechatTokenCallback listener;

    /**
     * wxApi is not created here; login creates it when first needed.
     */
    public WithdrawHelper2(Context context, WechatTokenCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Called from login only while wxApi is null, so registration happens once per helper.
     */
    private void registerWxApi() {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    private void fetchUserInfo(String openId, String accessToken) {
        OkHttpClient client = createHttpClient();
        // Profile URL: a configured base with Chinese-language fields, plus the token and openid
        // from the token step.
        String url = com.zzxy.httplibrary.ReportManager.settingUrl(com.garrilix.common.R.string.wechat_userinfo_url) + "?lang=zh_CN"
                + "&access_token=" + accessToken + "&openid=" + openId;

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a worker thread, so the listener and the toast run through
                // MainThreadUtils.
                MainThreadUtils.post(new DelayedTask() {
                    @Override
                    public void run() {
                        // A finished or destroyed activity gets neither the listener call nor the
                        // toast.
                        if (isContextGone()) {
                            return;
                        }
                        if (listener != null) {
                            listener.onFail("获取微信用户信息失败！");
                        }
                        ToastUtils.showShort("网络连接失败，请重试...");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on the callback thread, before posting, since a response
                // body can be consumed only once.
                String responseStr = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
                MainThreadUtils.post(new DelayedTask() {
                    @Override
                    public void run() {
                        Log.d(tag, "responseStr getThirdPartBindInfo =" + responseStr);
                        Gson gson = new Gson();
                        WechatBean wechatBean = gson.fromJson(responseStr, WechatBean.class);
                        // If Gson yields null, the flow stops here without any listener call.
                        if (wechatBean == null) {
                            return;
                        }
                        bindAccount(wechatBean);
                    }
                });
            }
        });
    }

    private OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request.Builder reqBuilder = chain.request().newBuilder();
                        Request request = reqBuilder
                                .addHeader("Content-Type", "application/json;charset=UTF-8")
                                .addHeader("Connection", "keep-alive")
                                .addHeader("Accept", ":application/json")
                                .build();
                        return chain.proceed(request);
                    }
                }).build();
    }

    /**
     * True when the context is null or its activity is finishing or destroyed; the casts require
     * the context to be an Activity.
     */
    private boolean isContextGone() {
        return context == null || ((Activity)context).isFinishing() || ((Activity)context).isDestroyed();
    }

    private void bindAccount(final WechatBean wechatBean) {
        // Listener calls in this callback are posted to the main thread through MainThreadUtils.
        WechatBindRequester wechatBindRequester = new WechatBindRequester(new WechatBindCallback() {
            @Override
            public void onFail(int errorCode, final String errorMsg) {
                if (listener != null) {
                    MainThreadUtils.post(new DelayedTask() {
                        @Override
                        public void run() {
                            listener.onFail(errorMsg);
                        }
                    });
                }
            }

            @Override
            public void onResult(int code, final String msg) {
                // Only 200 counts as bound; any other code passes msg on as a failure.
                if (code == 200) {
                    // If the activity is gone, the toast, the listener call and the profile update
                    // are all skipped.
                    if (isContextGone()) {
                        return;
                    }
                    ToastUtils.showLong("绑定成功！");
                    if (listener != null) {
                        MainThreadUtils.post(new DelayedTask() {
                            @Override
                            public void run() {
                                listener.onSuccess(wechatBean);
                            }
                        });
                    }
                    // Only a non-empty avatar URL or nickname replaces what UidManager holds.
                    if (wechatBean != null) {
                        if (!TextUtils.isEmpty(wechatBean.getHeadimgurl())) {
                            UidManager.getInstance().setUserPic(wechatBean.getHeadimgurl());
                        }
                        if (!TextUtils.isEmpty(wechatBean.getNickname())) {
                            UidManager.getInstance().setUserName(wechatBean.getNickname());
                        }
                    }
                } else {
                    if (listener != null) {
                        MainThreadUtils.post(new DelayedTask() {
                            @Override
                            public void run() {
                                listener.onFail(msg);
                            }
                        });
                    }
                }
            }
        });

        // Binds the profile to the uid UidManager currently holds.
        wechatBindRequester.bind(UidManager.getInstance().getUid(), wechatBean);
    }

    /**
     * 请求access_token
     *
     * @param code wx code
     */
    public void requestAccessToken(final String code) {
        OkHttpClient client = createHttpClient();
        // Token-exchange URL carries the app id, the app secret, the auth code and grant_type
        // authorization_code.
        String url = com.zzxy.httplibrary.ReportManager.settingUrl(com.garrilix.common.R.string.wechat_access_token_url) +
                "?appid=YOUR_WX_APP_ID" +
                "&secret=YOUR_WX_APP_SECRET" +
                "&code=" + code + "&grant_type=authorization_code";

        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only logged here; the listener gets its own failure message below.
                Log.d(tag, "网络连接失败，请重试...");
                if (listener != null) {
                    MainThreadUtils.post(new DelayedTask() {
                        @Override
                        public void run() {
                            listener.onFail("获取微信授权access_token失败！");
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseStr = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
                MainThreadUtils.post(new DelayedTask() {
                    @Override
                    public void run() {
                        Log.d(tag, "responseStr getWeiXinInfo received");
                        try {
                            JSONObject json = new JSONObject(responseStr);
                            // An error reply without openid or access_token throws here; it is
                            // logged, and the listener is told of the failure.
                            String openId = json.getString("openid");
                            String accessToken = json.getString("access_token");
                            // Second request; the chain continues in fetchUserInfo, then
                            // bindAccount.
                            fetchUserInfo(openId, accessToken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.onFail("获取微信授权access_token失败！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Each call resets authType and sends a fresh auth request; page type withdraw, for example,
     * gives the state wechat_sdk_bind_withdraw.
     */
    public void login(String pageType) {
        authType = 0;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_bind_" + pageType;
        if (wxApi == null) {
            registerWxApi();
        }
        WechatAuthRoundTrip.sendReq(context, wxApi, req);
        // Marks the shared session as waiting for WeChat's reply.
        CommonApp.sessionState.setWaiting(true);
    }

    /** The auth type of the running bind; 0 is the plain WeChat bind that login starts. */
    public int getBindState() {
        return authType;
    }

    /** Starts the bind for the screen named by position: the names callers use for login. */
    public void startWithdraw(String position) {
        login(position);
    }

    /**
     * Like startWithdraw, this and the next two methods only call login.
     */
    public void bindWechat(String position) {
        login(position);
    }

    public void requestLogin(String position) {
        login(position);
    }

    public void query(String position) {
        login(position);
    }

    /** Hands the auth code WeChat returned on: the names callers use for requestAccessToken. */
    public void bindWxCode(String code) {
        requestAccessToken(code);
    }

    /**
     * Like bindWxCode, this and the next two methods only call requestAccessToken.
     */
    public void verifyCode(String code) {
        requestAccessToken(code);
    }

    public void onWxCode(String code) {
        requestAccessToken(code);
    }

    public void setCode(String code) {
        requestAccessToken(code);
    }
}
