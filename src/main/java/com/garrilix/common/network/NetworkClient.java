/*
 * Sends every request through one Retrofit method, Service.post, with the path as its @Url, and
 * routes each reply to the callback that started it. The public methods only pair field names with
 * values. The private post builds the form on top of RequestParams.commonParams, creates the Call
 * through ReportManager, records it in pending with its callback and enqueues it. Both Retrofit
 * callbacks first take their call out of pending, so whoever removes an entry decides whether the
 * callback hears anything. Replies are parsed into the type payloadType reads from the callback's
 * class and are delivered through a shared main-looper Handler.
 */
package com.garrilix.common.network;

import android.os.Handler;
import android.os.Looper;

import com.garrilix.common.R;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.walk.ZfbAuthBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.zzxy.httplibrary.QdResponse;
import com.zzxy.httplibrary.ReportManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The app's requests to its own server. Each method posts its form fields (on top of
 * RequestParams.commonParams) to one path under the API base and delivers the outcome to a
 * {@link ResponseCallback} on the main thread: the payload ("result", else "data") parsed into the
 * type the callback declares, or a failure. Values are sent as their text; a null value as "".
 * <p>
 * Failures: a transport failure gives onFailed(false, -1, network_error), an HTTP failure
 * onFailed(false, http code, reason), a failure the server reports in the body
 * onFailed(true, status, msg). A cancelled request reports nothing. A missing msg is passed as "".
 */
public class NetworkClient {

    /** What a request reports back, on the main thread. */
    public interface ResponseCallback<T> {
        /**
         * code is the body's status, and msg is its message or "". data is null when the reply has
         * neither result nor data, because Gson reads JsonNull as null.
         */
        void onSuccess(T data, int code, String msg);

        /**
         * isShowToast is true only when the server answered with a non-success body. Transport,
         * HTTP and parse failures all pass false, with code -1 for transport and parse errors.
         */
        void onFailed(boolean isShowToast, int code, String msg);
    }

    /** The one endpoint shape every request of this client uses. */
    interface Service {
        @FormUrlEncoded
        @POST
        Call<QdResponse<JsonElement>> post(@Url String path, @Header("HEADER") String header,
                                           @FieldMap Map<String, String> fields);
    }

    /**
     * All instances share one Gson; Gson is thread-safe, so replies parsed on any thread can use
     * it.
     */
    private static final Gson GSON = new Gson();
    private static Handler mainHandler;

    /**
     * Holds every started call until it completes or is cancelled, and a callback used for several
     * requests appears once per call. All access is synchronized on the map itself, and insertion
     * order makes cancel() stop calls in the order they started.
     */
    private final Map<Call<QdResponse<JsonElement>>, ResponseCallback<?>> pending = new LinkedHashMap<>();

    /** Registers the device with the server at start. */
    public void init(ResponseCallback<?> callback) {
        // Sends only the common fields; the callback's type argument decides how the reply is
        // parsed.
        post("Index/init", callback);
    }

    /** The app configuration (ad switches, compliance flags, user data). */
    public void request(ResponseCallback<?> callback) {
        post("Index/appConfig", callback);
    }

    /** The own ("TuiA") ad of a slot. */
    public void request(Object adId, Object type, ResponseCallback<?> callback) {
        // Both values travel as their toString text, and a null value sends an empty field rather
        // than leaving the field out.
        post("Ad/taAd", callback, "ad_id", adId, "type", type);
    }

    public void requestData(Object year, Object month, ResponseCallback<?> callback) {
        // No formatting is applied, so an Integer month of 3 is sent as "3", not zero-padded.
        post("Walk/monthData", callback, "year", year, "month", month);
    }

    /** Tells the server the app was opened through {@code host} (a deep-link callback). */
    public void requestData(Object host, ResponseCallback<?> callback) {
        post("Index/callback", callback, "host", host);
    }

    /** The answer reaches {@code callback} as a ZfbAuthBean whatever type the callback declares. */
    public void requestZfbAuth(ResponseCallback<?> callback) {
        // The explicit class replaces payloadType. Because deliverSuccess casts without a check,
        // the callback should declare ZfbAuthBean or Object for its data.
        post("Pay/zfbAuth", ZfbAuthBean.class, callback);
    }

    public void bindZfbAccount(Object authCode, Object name, Object zfbAccount, ResponseCallback<?> callback) {
        post("Pay/bindZfb", callback, "auth_code", authCode, "name", name, "zfb_account", zfbAccount);
    }

    public void sendRequest(Object uid, Object id, Object type, Object dataType, ResponseCallback<?> callback) {
        post("Walk/battery", callback, "uid", uid, "id", id, "type", type, "data_type", dataType);
    }

    /** The zero-threshold red packet's withdraw of {@code money} to {@code type} (1 WeChat, 2 Alipay). */
    public void submitWithdraw(Object uid, Object money, Object type, ResponseCallback<?> callback) {
        // Java picks between the two submitWithdraw overloads by argument count: three values post
        // to Withdraw/submit, and four (with payType) post to Withdraw/envelopeSubmit.
        post("Withdraw/submit", callback, "uid", uid, "money", money, "type", type);
    }

    /** TxTaskDialogFragment's withdraw of a tier, through WithdrawRequester: (uid, withdraw_id, type, payType). */
    public void submitWithdraw(Object uid, Object withdrawId, Object type, Object payType, ResponseCallback<?> callback) {
        post( "Withdraw/envelopeSubmit", callback, "uid", uid, "withdraw_id", withdrawId, "type", type, "pay_type", payType );
    }

    public void queryWithdraw(Object id, Object tokenId, Object timestamp, Object withdrawId, ResponseCallback<?> callback) {
        post( "Withdraw/envelopeQuery", callback, "id", id, "token_id", tokenId, "timestamp", timestamp, "withdraw_id", withdrawId );
    }

    public void addGoldDouble(Object type, Object gold, Object ecpm, ResponseCallback<?> callback) {
        // An ecpm given as a Double goes through Double.toString, so 1.5 is sent as "1.5" but
        // 12345678.0 as "1.2345678E7".
        post("Gold/addGoldDouble", callback, "type", type, "gold", gold, "ecpm", ecpm);
    }

    public void claimReward(Object uid, ResponseCallback<?> callback) {
        post("Walk/claimReward", callback, "uid", uid);
    }

    public void exchange(Object did, Object rewardType, ResponseCallback<?> callback) {
        post("Walk/signFlowExchange", callback, "did", did, "reward_type", rewardType);
    }

    public void fetchSignupActivity(ResponseCallback<?> callback) {
        post("Activity/signup", callback);
    }

    public void getSignupActivity(ResponseCallback<?> callback) {
        fetchSignupActivity(callback);
    }

    public void getActivity(Object uid, ResponseCallback<?> callback) {
        post("Activity/hundredYuan", callback, "uid", uid);
    }

    public void getGold(Object uid, Object did, ResponseCallback<?> callback) {
        post("Gold/getGold", callback, "uid", uid, "did", did);
    }

    public void getUserGold(Object uid, ResponseCallback<?> callback) {
        post("Gold/userGold", callback, "uid", uid);
    }

    public void getSportGold(Object uid, ResponseCallback<?> callback) {
        post("Sport/getGold", callback, "uid", uid);
    }

    public void postSportGold(Object uid, Object did, ResponseCallback<?> callback) {
        post("Sport/addGold", callback, "uid", uid, "did", did);
    }

    public void postAddGold(Object sessionId, Object packageName, Object channel, Object type, Object versionCode, Object distinctId, ResponseCallback<?> callback) {
        post( "Gold/addGold", callback, "session_id", sessionId, "package_name", packageName, "channel", channel, "type", type, "version_code", versionCode, "distinct_id", distinctId );
    }

    public void postAddGoldDetail(Object step, Object did, ResponseCallback<?> callback) {
        post("Gold/addGoldDetail", callback, "step", step, "did", did);
    }

    public void postDoubleGold(Object gold, Object time, ResponseCallback<?> callback) {
        post("Gold/doubleGold", callback, "gold", gold, "time", time);
    }

    public void requestGold(Object uid, ResponseCallback<?> callback) {
        post("Gold/dpRewardGold", callback, "uid", uid);
    }

    public void requestIncome(Object today, Object uid, ResponseCallback<?> callback) {
        post("Gold/income", callback, "today", today, "uid", uid);
    }

    public void postAnswerPage(Object uid, ResponseCallback<?> callback) {
        post("Answer/page", callback, "uid", uid);
    }

    public void postKingRed(Object uid, ResponseCallback<?> callback) {
        post("Answer/kingRed", callback, "uid", uid);
    }

    public void requestAnswer(Object id, Object questionId, Object answer, ResponseCallback<?> callback) {
        post("Answer/kingAnswer", callback, "id", id, "question_id", questionId, "answer", answer);
    }

    public void postDestroyAccount(Object did, ResponseCallback<?> callback) {
        post("Users/destroyAccount", callback, "did", did);
    }

    public void postFlowReward(Object did, Object uid, ResponseCallback<?> callback) {
        post("Walk/flowReward", callback, "did", did, "uid", uid);
    }

    /** The home screen's data, which the config loader caches for later screens. */
    public void postHomeData(Object uid, ResponseCallback<?> callback) {
        post("Index/homeData", callback, "uid", uid);
    }

    public void postMainReward(Object sessionId, Object gold, ResponseCallback<?> callback) {
        post("Walk/mainReward", callback, "session_id", sessionId, "gold", gold);
    }

    public void postNewUserRedPacket(Object gold, ResponseCallback<?> callback) {
        post("Walk/newUserRedPacket", callback, "gold", gold);
    }

    public void postRewardVideo(Object step, Object distinctId, ResponseCallback<?> callback) {
        post("Walk/rewardVideo", callback, "step", step, "distinct_id", distinctId);
    }

    public void postWithdraw(Object memberId, Object phone, Object money, Object weChatId, Object userName, Object mid, ResponseCallback<?> callback) {
        post( "Withdraw/apply", callback, "member_id", memberId, "phone", phone, "money", money, "wechat_id", weChatId, "user_name", userName, "mid", mid );
    }

    public void queryWithdrawRecords(Object memberId, Object phone, ResponseCallback<?> callback) {
        post("Withdraw/records", callback, "member_id", memberId, "phone", phone);
    }

    public void requestWithdrawRecords(Object uid, Object aduid, ResponseCallback<?> callback) {
        post("Withdraw/withdrawRecords", callback, "uid", uid, "aduid", aduid);
    }

    public void requestWithdraw(Object payType, Object prepay, Object ruleId, Object money, ResponseCallback<?> callback) {
        post( "Withdraw/pay", callback, "pay_type", payType, "prepay", prepay, "rule_id", ruleId, "money", money );
    }

    public void requestWithdrawMoney(ResponseCallback<?> callback) {
        post("Withdraw/money", callback);
    }

    public void requestRandomTx(ResponseCallback<?> callback) {
        post("Withdraw/randomTx", callback);
    }

    public void withdraw(Object money, Object type, Object withdrawId, Object prepay, Object payType, ResponseCallback<?> callback) {
        post( "Withdraw/withdraw", callback, "money", money, "type", type, "withdraw_id", withdrawId, "prepay", prepay, "pay_type", payType );
    }

    public void verify(Object uid, Object validate, Object token, ResponseCallback<?> callback) {
        post("YiDun/verify", callback, "uid", uid, "validate", validate, "token", token);
    }

    public void queryVerifyResult(Object uid, ResponseCallback<?> callback) {
        post("YiDun/verifyResult", callback, "uid", uid);
    }

    /** Reports one ad event with the ad network's price ({@code price}, the ecpm). */
    public void reportAd(Object uid, Object slotId, Object bigType, Object smallType, Object eventType, Object adSourceId, Object moduleType, Object requestId, ResponseCallback<?> callback, Object price) {
        // price comes after the callback in the parameter list. slotId is sent under the name aid,
        // and price as adsource_price.
        post( "Ad/report", callback, "uid", uid, "aid", slotId, "big_type", bigType, "small_type", smallType, "event_type", eventType, "adsource_id", adSourceId, "module_type", moduleType, "request_id", requestId, "adsource_price", price );
    }

    public void requestAdReward(Object uid, Object aid, Object encrypt, ResponseCallback<?> callback) {
        post("Ad/reward", callback, "uid", uid, "aid", aid, "encrypt", encrypt);
    }

    public void requestReward(Object uid, Object taskId, Object encrypt, ResponseCallback<?> callback) {
        post("Task/dpReward", callback, "uid", uid, "task_id", taskId, "encrypt", encrypt);
    }

    public void requestByType(Object type, ResponseCallback<?> callback) {
        post("Index/byType", callback, "type", type);
    }

    public void requestEnvelopeAward(ResponseCallback<?> callback) {
        post("Envelope/award", callback);
    }

    /** Posts {@code json} (with its {@code tag}) to the path {@code api} a caller names. */
    public void requestGeneric(Object tag, String api, Object json, ResponseCallback<?> callback) {
        // A null api becomes "" because Retrofit throws on a null @Url. tag and json are sent as
        // toString text, so json must already be a string or have a fitting toString.
        post(api == null ? "" : api, callback, "tag", tag, "json", json);
    }

    public void requestHeaderTasks(Object uid, ResponseCallback<?> callback) {
        post("Task/headerTasks", callback, "uid", uid);
    }

    public void requestTasks(Object page, ResponseCallback<?> callback) {
        post("Task/list", callback, "page", page);
    }

    public void requestRule(Object ruleId, ResponseCallback<?> callback) {
        post("Task/rule", callback, "rule_id", ruleId);
    }

    public void requestHomeList(Object uid, ResponseCallback<?> callback) {
        post("Walk/homeList", callback, "uid", uid);
    }

    public void requestHomeSport(Object uid, ResponseCallback<?> callback) {
        post("Sport/home", callback, "uid", uid);
    }

    public void requestHomeStepData(Object uid, ResponseCallback<?> callback) {
        post("Walk/homeStep", callback, "uid", uid);
    }

    public void requestList(Object type, Object id, ResponseCallback<?> callback) {
        post("Walk/list", callback, "type", type, "id", id);
    }

    public void requestTabConfig(Object channel, ResponseCallback<?> callback) {
        post("Index/tabConfig", callback, "channel", channel);
    }

    /** Records a custom analytics event for the current user (the new-user dialog being shown). */
    public void signCustomEvent(ResponseCallback<?> callback) {
        post("Index/customEvent", callback);
    }
    // ─── Cancelling ──────────────────────────────────────────────────────────

    /** Cancels every request of this client still running; none of them reports. */
    public void cancel() {
        // The running calls are copied and pending is emptied under the lock, then the calls are
        // cancelled outside it. Because their entries are already gone, take returns null in their
        // callbacks and nothing is delivered. A reply already taken before this runs may still
        // arrive, since its delivery is already posted to the main thread.
        List<Call<QdResponse<JsonElement>>> calls;
        synchronized (pending) {
            calls = new ArrayList<>(pending.keySet());
            pending.clear();
        }
        for (Call<QdResponse<JsonElement>> call : calls) call.cancel();
    }

    /** Cancels the requests that report to {@code callback}. */
    public void cancel(ResponseCallback<?> callback) {
        List<Call<QdResponse<JsonElement>>> calls = new ArrayList<>();
        synchronized (pending) {
            Iterator<Map.Entry<Call<QdResponse<JsonElement>>, ResponseCallback<?>>> it = pending.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Call<QdResponse<JsonElement>>, ResponseCallback<?>> entry = it.next();
                // This is an identity comparison, so only the same callback object matches, not an
                // equal one. A callback with three running calls has all three cancelled.
                if (entry.getValue() == callback) {
                    calls.add(entry.getKey());
                    it.remove();
                }
            }
        }
        for (Call<QdResponse<JsonElement>> call : calls) call.cancel();
    }

    /**
     * cancelRequest, cancelAll and cancelRequests are other names for cancel(); cancelRequest with
     * a callback and unregister forward to cancel(callback).
     */
    public void cancelRequest() {
        cancel();
    }

    public void cancelRequest(ResponseCallback<?> callback) {
        cancel(callback);
    }

    public void cancelAll() {
        cancel();
    }

    public void cancelRequests() {
        cancel();
    }

    /** {@code callback} hears nothing more: its requests are cancelled. */
    public void unregister(ResponseCallback<?> callback) {
        cancel(callback);
    }

    // ─── Transport ───────────────────────────────────────────────────────────

    /** Posts to {@code path} the common fields plus the name/value pairs in {@code fields}. */
    private void post(String path, ResponseCallback<?> callback, Object... fields) {
        // The parsing type is taken from the callback's declared type argument, and a null
        // callback gives Object.
        post(path, payloadType(callback), callback, fields);
    }

    /** Posts as above; the answer's data is parsed as {@code type}. */
    private void post(String path, Type type, ResponseCallback<?> callback, Object... fields) {
        Map<String, String> map = RequestParams.commonParams();
        // Fields are name/value pairs: i steps by two and runs only while a value remains, so
        // ("uid", 5, "did") sends only uid=5 and drops the unpaired name. Names go through
        // String.valueOf, so a null name becomes "null".
        for (int i = 0; i + 1 < fields.length; i += 2) {
            Object value = fields[i + 1];
            // put replaces an earlier entry, so a field named like a common parameter overrides
            // the common value.
            map.put(String.valueOf(fields[i]), value == null ? "" : value.toString());
        }
        // A fresh Service is requested from ReportManager for every call, and every path uses the
        // same header builder call.
        Call<QdResponse<JsonElement>> call = ReportManager.getInstance().create(Service.class)
                .post(path, RequestParams.buildHeader(true, false), map);
        // The call is registered before enqueue so that a reply arriving quickly finds its entry;
        // otherwise take would return null and the result would be dropped. A null callback is
        // stored too, and take then returns null, so that request runs but reports nothing.
        synchronized (pending) {
            pending.put(call, callback);
        }
        call.enqueue(new Callback<QdResponse<JsonElement>>() {
            @Override
            public void onResponse(Call<QdResponse<JsonElement>> call, Response<QdResponse<JsonElement>> response) {
                // Taking the entry first means each call delivers at most once, and an earlier
                // cancel suppresses delivery.
                ResponseCallback<?> target = take(call);
                if (target == null) return;
                QdResponse<JsonElement> body = response.body();
                // HTTP errors and success replies with no body both land here. A 500 gives
                // onFailed(false, 500, reason), and a 204, which has no body, gives
                // onFailed(false, 204, message).
                if (!response.isSuccessful() || body == null) {
                    deliverFailure(target, false, response.code(), response.message());
                } else if (!body.isSuccess()) {
                    // Here the body itself reports failure, and its status and msg are passed on
                    // with isShowToast true.
                    deliverFailure(target, true, body.getStatus(), body.getMsg());
                } else {
                    // result is preferred, and data is read only when result is absent, so a reply
                    // carrying both has its data ignored.
                    JsonElement payload = body.getResult() != null ? body.getResult() : body.getData();
                    Object data;
                    try {
                        // A missing payload is parsed as JsonNull, which Gson turns into null
                        // instead of throwing.
                        data = GSON.fromJson(payload == null ? JsonNull.INSTANCE : payload, type);
                    } catch (RuntimeException e) {
                        deliverFailure(target, false, -1, e.getMessage());
                        return;
                    }
                    deliverSuccess(target, data, body.getStatus(), body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<QdResponse<JsonElement>> call, Throwable t) {
                ResponseCallback<?> target = take(call);
                if (target == null || call.isCanceled()) return;
                // The message is read from string resources through CommonApp.appContext, which
                // must be set before any request fails; the Throwable itself is not passed on.
                deliverFailure(target, false, -1, CommonApp.appContext.getString(R.string.network_error));
            }
        });
    }

    /** Removes {@code call} from the running ones; null when it was cancelled or has no callback. */
    private ResponseCallback<?> take(Call<QdResponse<JsonElement>> call) {
        synchronized (pending) {
            // remove returns the callback only once, so a second take, or a take after cancel,
            // gets null.
            return pending.remove(call);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliverSuccess(ResponseCallback<?> callback, Object data, int code, String msg) {
        // The raw cast skips the generic check. The data's type matches the callback because it
        // was parsed with payloadType(callback), except where post was given an explicit class.
        handler().post(() -> ((ResponseCallback) callback).onSuccess(data, code, msg == null ? "" : msg));
    }

    private static void deliverFailure(ResponseCallback<?> callback, boolean isShowToast, int code, String msg) {
        // The call is posted rather than made directly, so onFailed always runs on the main thread
        // even when the failure is detected on another thread.
        handler().post(() -> callback.onFailed(isShowToast, code, msg == null ? "" : msg));
    }

    private static synchronized Handler handler() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    /**
     * The type the callback declares for its data (ResponseCallback&lt;AppConfigBean&gt; gives
     * AppConfigBean); Object when it declares none.
     */
    private static Type payloadType(ResponseCallback<?> callback) {
        // Starts from the callback's own class and walks up its superclasses; a null callback
        // yields Object.
        Class<?> type = callback == null ? null : callback.getClass();
        while (type != null && type != Object.class) {
            // Only interfaces a class declares directly are examined. A callback implementing an
            // interface that itself extends ResponseCallback<X> is not recognised and gets Object.
            for (Type itf : type.getGenericInterfaces()) {
                if (itf instanceof ParameterizedType
                        && ((ParameterizedType) itf).getRawType() == ResponseCallback.class) {
                    // For new ResponseCallback<List<Foo>>() {...} the argument is a
                    // ParameterizedType, and Gson builds a List of Foo.
                    Type arg = ((ParameterizedType) itf).getActualTypeArguments()[0];
                    // A type variable or wildcard, such as ResponseCallback<T> inside a generic
                    // class, falls back to Object.
                    return (arg instanceof Class || arg instanceof ParameterizedType) ? arg : Object.class;
                }
            }
            type = type.getSuperclass();
        }
        // With Object, Gson produces maps, lists, strings, booleans and Doubles for numbers, so an
        // id of 5 arrives as 5.0.
        return Object.class;
    }
}
