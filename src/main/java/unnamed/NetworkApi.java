/*
 * Wraps each remote endpoint in a method that builds a string parameter map through RequestParams,
 * builds header values with RequestParams.buildHeader, gets a Call from the CommonApi or AppApi
 * service that ReportManager creates, and hands that Call to enqueueCall. enqueueCall records the
 * caller's ResultCallback in a map keyed by the call and then starts the request asynchronously.
 * When the request completes, the handler removes that entry and turns the outcome into at most
 * one onSuccess or onFailed call. Callers never receive the raw QdResponse. They get either the
 * unwrapped payload with a status and message, or a failure flag with a code and message.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garrilix.common.R;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.network.CommonApi;
import com.garrilix.common.network.RequestParams;
import com.zzxy.httplibrary.QdResponse;
import com.zzxy.httplibrary.ReportManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The pending map is an instance field, not a static one, so a callback registered through one
 * NetworkApi instance is only found by the completion handlers that the same instance created in
 * enqueueCall.
 */
public class NetworkApi {

    /**
     * The pending callbacks.
     */
    private Map<Call<QdResponse>, ResultCallback> pendingCallbacks = new HashMap<>();

    /**
     * Removes and returns the callback registered for a call, or null when none is registered. The
     * entry is gone after the first lookup, so a second lookup for the same call returns null, and
     * the callback cannot be dispatched twice.
     */
    private ResultCallback removeCallback(Call<QdResponse> call) {
        // Locks on the map itself, the same monitor enqueueCall uses when inserting. HashMap is
        // not thread-safe, and completion handlers may run on a different thread from the one that
        // enqueued.
        synchronized (pendingCallbacks) {
            return pendingCallbacks.remove(call);
        }
    }

    /**
     * Every request method follows the same steps: build the parameter map, build headers with
     * buildHeader's two flags, then pass the Call to enqueueCall. The method returns at once, and
     * the result arrives only through the callback.
     */
    public void fetchHome(@NonNull final ResultCallback callback) {
        // commonParams takes no arguments, so requests built on it differ only in their endpoint
        // and header flags.
        Map<String, String> map= RequestParams.commonParams();
        // The service object is looked up again through ReportManager.getInstance on every
        // request. No reference to it is kept in this class.
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchHome(RequestParams.buildHeader(true, false), map);
        // Nothing is returned to the caller, so success and failure can only be observed through
        // the callback passed in.
        enqueueCall(call, callback);
    }

    /**
     * first and second go to fetchByPairParams in that order, so swapping the arguments changes
     * the map that is sent.
     */
    public void fetchByPair(String first, String second, @NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.fetchByPairParams(first, second);
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchByPair(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);
    }

    /**
     * Uses the same pairParams builder as submitPair. The two send maps built the same way and
     * differ only in the AppApi endpoint they call.
     */
    public void postByPair(String first, String second, @NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.pairParams(first, second);
        Call call = ReportManager.getInstance().create(AppApi.class)
                .postByPair(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);
    }

    public void queryByPair(String first, String second, @NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.queryByPairParams(first, second);
        Call call = ReportManager.getInstance().create(AppApi.class)
                .queryByPair(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);
    }

    /**
     * Passes false as buildHeader's first argument, unlike fetchHome. The flags are chosen per
     * endpoint, so a method copied to add a new endpoint needs its flags checked on their own.
     */
    public void fetchSettings(@NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.settingsParams();
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchSettings(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);
    }

    public void submitPair(String first, String second, @NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.pairParams(first, second);
        Call call = ReportManager.getInstance().create(AppApi.class)
                .submitPair(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);
    }

    /**
     * key is handed straight to keyParams with no check here, so any handling of a null or empty
     * key happens in RequestParams.
     */
    public void fetchByKey(String key, @NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.keyParams(key);
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchByKey(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);
    }

    public void fetchProfile(@NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchProfile(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);
    }

    /**
     * The int type goes to idAndTypeParams unchanged. Because the map holds only strings, the
     * conversion to text happens inside that builder.
     */
    public void fetchByIdAndType(String id, int type, @NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.idAndTypeParams(id, type);
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchByIdAndType(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);
    }

    /**
     * The five strings go to fiveFieldParams by position. postFiveValues and sendFiveValues build
     * their maps with this same builder.
     */
    public void postFiveFields(String first, String second, String third, String fourth, String fifth, @NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.fiveFieldParams(first, second, third, fourth, fifth);
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .postFiveFields(RequestParams.buildHeader(false, false), map);
        // The log line is written after the Call is built and before it is enqueued, so it appears
        // even when the request later fails.
        Logger.d("BBZRequest", "postData:"+map.toString());
        enqueueCall(call, callback);
    }

    public void fetchList(@NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchList(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);
    }

    public void fetchRecords(@NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchRecords(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);
    }

    /**
     * Builds its map with bannerParams rather than commonParams, so its parameters can differ from
     * those of the other no-argument fetches.
     */
    public void fetchBanner(@NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.bannerParams();
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchBanner(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);
    }

    public void fetchNotice(@NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchNotice(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);
    }

    /**
     * Builds with postPairParams and calls CommonApi.postPair. This path is separate from the
     * AppApi postByPair path that postByPair uses.
     */
    public void postPairWithLog(String first, String second, @NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.postPairParams(first, second);
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .postPair(RequestParams.buildHeader(false, false), map);
        Logger.d("BBZRequest", "postData:"+map.toString());
        enqueueCall(call, callback);
    }

    public void fetchByName(String name, @NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.nameParams(name);
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchByName(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);
    }

    public void fetchConfig(@NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchConfig(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);
    }

    /**
     * Calls the same CommonApi.sendFields endpoint as sendFiveValues, but with the map from
     * fourFieldParams. The endpoint receives whichever keys the chosen builder produced.
     */
    public void sendFourFields(String first, String second, String third, String fourth, @NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.fourFieldParams(first, second, third, fourth);
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .sendFields(RequestParams.buildHeader(false, false), map);
        // Concatenating the map calls its toString implicitly, which gives the same text as the
        // explicit toString calls in the other logging methods.
        Logger.d("BBZRequest", "postData:"+map);
        enqueueCall(call, callback);
    }

    public void fetchByToken(String token, @NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.tokenParams(token);
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchByToken(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);
    }

    public void fetchCategory(@NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchCategory(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);
    }

    /**
     * Shares withPairParams and its header flags with fetchByPairAlt. Only the CommonApi endpoint
     * differs.
     */
    public void fetchWithPair(String first, String second, @NonNull final ResultCallback callback) {
        Map<String, String> map= RequestParams.withPairParams(first, second);
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchWithPair(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);
    }

    /**
     * enqueue 新请求
     */
    protected void enqueueCall(Call<QdResponse> call, final NetworkApi.ResultCallback callback) {
        // Registration happens before call.enqueue so that a completion arriving at once on
        // another thread always finds the callback. If the order were reversed, a fast reply could
        // be looked up before the put and then be dropped without notice.
        synchronized (pendingCallbacks) {
            // If the same Call object were passed in twice, put would replace the earlier
            // callback, and only the latest one would be notified.
            pendingCallbacks.put(call, callback);
        }
        // Retrofit runs the request asynchronously and later invokes exactly one of onFailure or
        // onResponse for this call.
        call.enqueue(new Callback<QdResponse>() {
            @Override
            public void onFailure(Call<QdResponse> call, Throwable t) {
                // The entry is removed before logging, so the map is cleared even if the log
                // statement or the callback below throws.
                ResultCallback removeCallback = removeCallback(call);
                // Only the throwable's localized message is logged. The callback receives a fixed
                // localized text instead of the exception.
                Logger.e("QdRequest", "onFailure: " + t.getLocalizedMessage());
                // A missing entry means there is nobody to notify, so the failure is only logged.
                if (removeCallback == null) {
                    return;
                }
                // Transport failures are reported with isNetOrServerError false, status -1 (which
                // no HTTP status uses) and the network_error string resolved through the
                // application context. For example, an I/O timeout arrives as (false, -1, that
                // string).
                removeCallback.onFailed(false, -1, CommonApp.appContext.getString(R.string.network_error));
            }

            @Override
            public void onResponse(Call<QdResponse> call, Response<QdResponse> response) {
                // The entry is removed before any branch, so every path below, including the early
                // return, leaves the map without this call's entry.
                ResultCallback removeCallback = removeCallback(call);
                // With no registered callback, the response is discarded without its body being
                // inspected.
                if (removeCallback == null) {
                    return;
                }
                // Http Request is Ok。
                if (response.isSuccessful() && response.body() != null) {
                    // Reached only for a status in the 200 to 299 range with a non-null body. A
                    // 2xx response whose body is null falls to the else branch below.
                    QdResponse rawResponse = response.body();
                    // isSuccess is the server's own verdict carried inside the body, separate from
                    // the HTTP status checked just above.
                    if (rawResponse.isSuccess()) {
                        // result 为空时取 data
                        Object result = rawResponse.getResult() == null ? rawResponse.getData() : rawResponse.getResult();
                        // The status and msg from the body are passed through unchanged alongside
                        // the payload.
                        removeCallback.onSuccess(result, rawResponse.getStatus(), rawResponse.getMsg());
                    } else {
                        // isNetOrServerError is true only on this path, where the server answered
                        // but rejected the request. When msg is null or empty, the message falls
                        // back to result's string form. For example, msg "" with result 42 gives
                        // "42", and msg null with result null gives "null", because String.valueOf
                        // on a null Object returns that text.
                        removeCallback.onFailed(true, rawResponse.getStatus(),
                                !TextUtils.isEmpty(rawResponse.getMsg()) ? rawResponse.getMsg() : String.valueOf(rawResponse.getResult()));
                    }
                } else {
                    // A non-2xx status, or a 2xx with a null body, reports the HTTP status code
                    // and reason phrase with isNetOrServerError false. For example, a 404 gives
                    // (false, 404, response.message()).
                    removeCallback.onFailed(false, response.code(), response.message());
                }
            }
        });
    }

    /**
     * The type Result callback.
     *
     * @param <T> the type parameter
     */
    public static interface ResultCallback<T> {
        /**
         * On success.
         *
         * @param object the object
         */
        void onSuccess(T object, int status, String msg);

        /**
         * On failed.
         *
         * @param isNetOrServerError the is net or server error
         * @param statusCode         the status code
         * @param errorMsg           the error msg
         */
        void onFailed(boolean isNetOrServerError, int statusCode, String errorMsg);
    }
    /**
     * Follows the same build-then-enqueue sequence as fetchHome, with commonParams, against
     * CommonApi.fetchTasks, with the first header flag true.
     */
    public void fetchTasks(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchTasks(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    /**
     * value is the only input to detailParams, and the map it returns is sent as is.
     */
    public void fetchDetail(String value, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.detailParams(value);
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchDetail(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    /**
     * The fully qualified names refer to the same ReportManager and CommonApi that are imported,
     * so the service lookup matches the other methods. This method also logs the map before
     * enqueueing.
     */
    public void fetchHistory(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call=com.zzxy.httplibrary.ReportManager.getInstance().create(com.garrilix.common.network.CommonApi.class)
                .fetchHistory(RequestParams.buildHeader(false,false),map);
        Logger.d("BBZRequest", "postData:"+map.toString());
        enqueueCall(call,callback);}

    /**
     * The uid is read from UidManager when this method runs, so a request made after the uid
     * changes carries the new value.
     */
    public void fetchUserInfo(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.uidParams(UidManager.getInstance().getUid());
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchUserInfo(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);}

    /**
     * Builds its map with submitFiveFieldParams rather than fiveFieldParams, so the same five
     * arguments go through a different builder than postFiveFields uses.
     */
    public void submitFiveFields(String first, String second, String third, String fourth, String fifth, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.submitFiveFieldParams(first, second, third, fourth, fifth);
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .submitFiveFields(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void uploadFourFields(String first, String second, String third, String fourth, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.uploadFourFieldParams(first, second, third, fourth);
        Call call=com.zzxy.httplibrary.ReportManager.getInstance().create(com.garrilix.common.network.CommonApi.class)
                .uploadFourFields(RequestParams.buildHeader(false,false),map);
        Logger.d("BBZRequest", "postData:"+map.toString());
        enqueueCall(call,callback);}

    public void fetchMessages(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchMessages(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchRanking(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchRanking(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);}

    public void fetchWallet(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call=com.zzxy.httplibrary.ReportManager.getInstance().create(com.garrilix.common.network.CommonApi.class)
                .fetchWallet(RequestParams.buildHeader(false,false),map);
        Logger.d("BBZRequest", "postData:"+map.toString());
        enqueueCall(call,callback);}

    /**
     * The three strings go to threeFieldParams by position, so their order matters.
     */
    public void fetchThreeFields(String first, String second, String third, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.threeFieldParams(first, second, third);
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchThreeFields(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchByCode(String code, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.codeParams(code);
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchByCode(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchByAddress(String address, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.addressParams(address);
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchByAddress(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    /**
     * Uses yet another five-argument builder, fiveParams, and sends to CommonApi.submitFiveParams
     * with the first header flag true.
     */
    public void submitFiveParams(String first, String second, String third, String fourth, String fifth, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.fiveParams(first, second, third, fourth, fifth);
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .submitFiveParams(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchOrders(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call=com.zzxy.httplibrary.ReportManager.getInstance().create(com.garrilix.common.network.CommonApi.class)
                .fetchOrders(RequestParams.buildHeader(false,false),map);
        Logger.d("BBZRequest", "postData:"+map.toString());
        enqueueCall(call,callback);}

    public void fetchByThreeKeys(String first, String second, String third, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.threeKeyParams(first, second, third);
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchByThreeKeys(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchCoupons(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchCoupons(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);}

    public void fetchFavorites(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.uidParams(UidManager.getInstance().getUid());
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchFavorites(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);}

    /**
     * The Call is created inline as enqueueCall's argument. The map pairs the passed value with
     * the current uid through argAndUidParams.
     */
    public void fetchByLogin(String value, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.argAndUidParams(value, UidManager.getInstance().getUid());
        enqueueCall(com.zzxy.httplibrary.ReportManager.getInstance().create(CommonApi.class)
                .fetchByLogin(RequestParams.buildHeader(false, false), map), callback);}

    public void fetchFeed(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchFeed(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchByThreeParams(String first, String second, String third, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.threeParams(first, second, third);
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchByThreeParams(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchAddresses(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchAddresses(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchTransactions(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.uidParams(UidManager.getInstance().getUid());
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchTransactions(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);}

    public void fetchByPairKeys(String first, String second, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.pairKeyParams(first, second);
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchByPairKeys(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchSubscriptions(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchSubscriptions(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);}

    /**
     * Has the same argAndUidParams map shape and header flags as fetchByLogin and fetchByKeyword,
     * and differs only in the CommonApi endpoint.
     */
    public void fetchByUid(String value, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.argAndUidParams(value, UidManager.getInstance().getUid());
        enqueueCall(com.zzxy.httplibrary.ReportManager.getInstance().create(CommonApi.class)
                .fetchByUid(RequestParams.buildHeader(false, false), map), callback);}

    public void fetchNotifications(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.uidParams(UidManager.getInstance().getUid());
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchNotifications(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);}

    public void fetchRewards(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchRewards(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchCheckin(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchCheckin(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchGifts(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchGifts(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    /**
     * The seven strings go to sevenFieldParams by position. The request is sent to AppApi with the
     * first header flag true.
     */
    public void postSevenFields(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.sevenFieldParams(first, second, third, fourth, fifth, sixth, seventh);
        Call call = ReportManager.getInstance().create(AppApi.class)
                .postSevenFields(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    /**
     * uidAndRefParams takes the uid first and ref second, the reverse of the argument order
     * argAndUidParams uses.
     */
    public void fetchByRef(String ref, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.uidAndRefParams(UidManager.getInstance().getUid(), ref);
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchByRef(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);}

    public void fetchSummary(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchSummary(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchByQuery(String query, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.queryParams(query);
        Call<QdResponse> call = ReportManager.getInstance().create(CommonApi.class)
                .fetchByQuery(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);}

    public void fetchLevels(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchLevels(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchStats(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchStats(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void submitFiveFieldsC(String first, String second, String third, String fourth, String fifth, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.fiveFieldParamsC(first, second, third, fourth, fifth);
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .submitFiveFieldsC(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchByKeyValue(String first, String second, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.keyValueParams(first, second);
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchByKeyValue(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchSignInfo(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchSignInfo(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchBalance(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchBalance(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    /**
     * The page number is passed along with the id and the uid read at call time, so each page
     * request reflects the current uid.
     */
    public void fetchByIdPage(String id, int page, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.idPageParams(id, page, UidManager.getInstance().getUid());
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchByIdPage(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);}

    public void fetchHomeFeed(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.uidParams(UidManager.getInstance().getUid());
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchHomeFeed(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);}

    public void fetchTopics(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchTopics(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);}

    public void fetchAnnouncements(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call=com.zzxy.httplibrary.ReportManager.getInstance().create(com.garrilix.common.network.CommonApi.class)
                .fetchAnnouncements(RequestParams.buildHeader(false,false),map);
        Logger.d("BBZRequest", "postData:"+map.toString());
        enqueueCall(call,callback);}

    public void fetchDashboard(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchDashboard(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchPosts(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call<QdResponse> call = ReportManager.getInstance().create(CommonApi.class)
                .fetchPosts(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    /**
     * Builds the same map as fetchWithPair with the same header flags, but calls the
     * CommonApi.fetchByPairAlt endpoint.
     */
    public void fetchByPairAlt(String first, String second, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.withPairParams(first, second);
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchByPairAlt(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);}

    /**
     * Uses pairParamsB, a different pair builder from pairParams and withPairParams, and sends to
     * AppApi.
     */
    public void fetchByPairB(String first, String second, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.pairParamsB(first, second);
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchByPairB(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchByThreeValues(String first, String second, String third, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.threeValueParams(first, second, third);
        Call<QdResponse> call = ReportManager.getInstance().create(CommonApi.class)
                .fetchByThreeValues(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchCards(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchCards(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);}

    /**
     * Builds the same map as postFiveFields, logs it, and sends it to CommonApi.postFiveValues
     * instead.
     */
    public void postFiveValues(String first, String second, String third, String fourth, String fifth, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.fiveFieldParams(first, second, third, fourth, fifth);
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .postFiveValues(RequestParams.buildHeader(false, false), map);
        Logger.d("BBZRequest","postData:"+map.toString());
        enqueueCall(call, callback);}

    public void fetchMenus(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchMenus(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);}

    /**
     * The keyword is paired with the current uid through argAndUidParams, and the Call is built
     * inline, as in fetchByLogin.
     */
    public void fetchByKeyword(String keyword, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.argAndUidParams(keyword, UidManager.getInstance().getUid());
        enqueueCall(com.zzxy.httplibrary.ReportManager.getInstance().create(CommonApi.class)
                .fetchByKeyword(RequestParams.buildHeader(false, false), map), callback);}

    /**
     * Sends the fiveFieldParams map to the same sendFields endpoint that sendFourFields uses, so
     * that endpoint is reached with two different map builders.
     */
    public void sendFiveValues(String first, String second, String third, String fourth, String fifth, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.fiveFieldParams(first, second, third, fourth, fifth);
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .sendFields(RequestParams.buildHeader(false, false), map);
        Logger.d("BBZRequest", "postData:"+map);
        enqueueCall(call, callback);}

    public void fetchMedia(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchMedia(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchByThreeNames(String first, String second, String third, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.threeNameParams(first, second, third);
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchByThreeNames(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchByEmail(String email, @NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.emailParams(email);
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchByEmail(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}

    public void fetchRecommendations(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call=com.zzxy.httplibrary.ReportManager.getInstance().create(com.garrilix.common.network.CommonApi.class)
                .fetchRecommendations(RequestParams.buildHeader(false,false),map);
        Logger.d("BBZRequest", "postData:"+map.toString());
        enqueueCall(call,callback);}

    public void fetchHistoryList(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(CommonApi.class)
                .fetchHistoryList(RequestParams.buildHeader(false, false), map);
        enqueueCall(call, callback);}

    /**
     * Follows the same pattern with commonParams and AppApi.fetchGoods, with the first header flag
     * true.
     */
    public void fetchGoods(@NonNull final ResultCallback callback) {Map<String, String> map= RequestParams.commonParams();
        Call call = ReportManager.getInstance().create(AppApi.class)
                .fetchGoods(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);}


}
