/*
 * Two GETs run in a chain on one OkHttpClient. request builds the token URL around the code. Its
 * handler reads openid and access_token and starts fetchUserInfo, whose handler turns the reply
 * into a WechatBean. OkHttp answers on its own threads, so every outcome, success or fail, is
 * posted to the main thread through MainThreadUtils. Any error at either step ends the chain with
 * a single onFail carrying that step's message.
 */
package unnamed;

import com.garrilix.common.R;
import com.garrilix.common.bean.tx.WechatBean;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns the auth code WeChat returned into the user's WeChat profile: the code is exchanged for
 * an access token and openid (sns/oauth2/access_token), which fetch the profile (sns/userinfo),
 * both at the addresses of the settings wechat_access_token_url and wechat_userinfo_url. The profile, or the failure, goes to the callback on the main
 * thread.
 */
public class WechatTokenRequester {
    private final WechatTokenCallback callback;
    private final OkHttpClient client = new OkHttpClient();

    public WechatTokenRequester(WechatTokenCallback callback) {
        this.callback = callback;
    }

    public void request(String code) {
        String url = com.zzxy.httplibrary.ReportManager.settingUrl(R.string.wechat_access_token_url)
                + "?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code
                + "&grant_type=authorization_code";
        get(url, body -> {
            JSONObject json = new JSONObject(body);
            // getString throws JSONException when either key is missing, as in an error reply
            // without openid; get turns that into onFail with the token message.
            fetchUserInfo(json.getString("openid"), json.getString("access_token"));
        }, "获取微信授权access_token失败！");
    }

    /** The name some callers use for {@link #request}. */
    public void requestToken(String code) {
        request(code);
    }

    private void fetchUserInfo(String openId, String accessToken) {
        String url = com.zzxy.httplibrary.ReportManager.settingUrl(R.string.wechat_userinfo_url) + "?lang=zh_CN&access_token=" + accessToken
                + "&openid=" + openId;
        get(url, body -> {
            WechatBean bean = new Gson().fromJson(body, WechatBean.class);
            // A reply with no openid still parses to a bean, with a null openid, and it is treated
            // as a failure.
            if (bean == null || bean.getOpenid() == null) {
                fail("获取微信用户信息失败！");
                return;
            }
            MainThreadUtils.post(() -> {
                if (callback != null) {
                    callback.onSuccess(bean);
                }
            });
        }, "获取微信用户信息失败！");
    }

    /**
     * Lets the handlers throw JSONException, so that get can catch it.
     */
    private interface BodyHandler {
        void handle(String body) throws JSONException;
    }

    private void get(String url, BodyHandler handler, String errorMsg) {
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(errorMsg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body becomes "". On a successful reply, new JSONObject("") then
                // throws, and Gson.fromJson("") gives null, so both steps end in fail.
                String body = response.body() == null ? "" : response.body().string();
                // A non-2xx status ends here with the step's message, and the handler never runs.
                if (!response.isSuccessful()) {
                    fail(errorMsg);
                    return;
                }
                try {
                    handler.handle(body);
                } catch (JSONException | RuntimeException e) {
                    fail(errorMsg);
                }
            }
        });
    }

    private void fail(String msg) {
        MainThreadUtils.post(() -> {
            if (callback != null) {
                callback.onFail(msg);
            }
        });
    }
}
