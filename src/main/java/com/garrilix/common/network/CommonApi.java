/*
 * Declares form-encoded POST endpoints that share one shape and differ only by their relative
 * path. Each method returns an unstarted Call; nothing is sent until the caller runs it with
 * execute or enqueue. The header value and field map are passed through as given, and the map's
 * entries become the url-encoded body in its iteration order. Retrofit refuses a null map, a null
 * key or a null value when it builds the request, while a null header value leaves the header out.
 */
package com.garrilix.common.network;

import com.zzxy.httplibrary.QdResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The shared endpoints NetworkApi calls, under the base path /api/Common/. Each takes the "HEADER"
 * header from RequestParams.buildHeader and the form fields of its RequestParams builder; the reply
 * is the QdResponse envelope, its payload left as parsed JSON (maps and lists).
 */
@SuppressWarnings("rawtypes")
public interface CommonApi {

    @FormUrlEncoded
    @POST("Common/fetchHome")
    Call<QdResponse> fetchHome(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    /**
     * The path has no leading slash, so it is appended under the base URL's own path rather than
     * replacing that path from the host root.
     */
    @FormUrlEncoded
    @POST("Common/fetchSettings")
    Call<QdResponse> fetchSettings(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    /**
     * The converter registered on the Retrofit instance that creates this interface turns the body
     * into QdResponse; the interface itself parses nothing.
     */
    @FormUrlEncoded
    @POST("Common/fetchProfile")
    Call<QdResponse> fetchProfile(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    /**
     * No field names are fixed here, so the map must carry whatever keys the server reads at this
     * path.
     */
    @FormUrlEncoded
    @POST("Common/fetchByIdAndType")
    Call<QdResponse> fetchByIdAndType(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    /**
     * postFiveFields, postFiveValues, submitFiveFields, submitFiveParams and submitFiveFieldsC are
     * five separate paths, and a caller must pick the exact one.
     */
    @FormUrlEncoded
    @POST("Common/postFiveFields")
    Call<QdResponse> postFiveFields(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchBanner")
    Call<QdResponse> fetchBanner(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchNotice")
    Call<QdResponse> fetchNotice(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    /**
     * postPair, fetchWithPair, fetchByPairKeys and fetchByPairAlt are likewise four distinct
     * paths.
     */
    @FormUrlEncoded
    @POST("Common/postPair")
    Call<QdResponse> postPair(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/sendFields")
    Call<QdResponse> sendFields(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    /**
     * A Call object runs only once; to repeat the same request, clone it and run the clone.
     */
    @FormUrlEncoded
    @POST("Common/fetchByToken")
    Call<QdResponse> fetchByToken(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchWithPair")
    Call<QdResponse> fetchWithPair(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchTasks")
    Call<QdResponse> fetchTasks(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchDetail")
    Call<QdResponse> fetchDetail(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    /**
     * fetchHistory and fetchHistoryList post to different paths.
     */
    @FormUrlEncoded
    @POST("Common/fetchHistory")
    Call<QdResponse> fetchHistory(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    /**
     * The interface does not check the HTTP status: a 4xx or 5xx reply still completes the Call,
     * with the error held in the Response and body() null.
     */
    @FormUrlEncoded
    @POST("Common/fetchUserInfo")
    Call<QdResponse> fetchUserInfo(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/submitFiveFields")
    Call<QdResponse> submitFiveFields(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/uploadFourFields")
    Call<QdResponse> uploadFourFields(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchMessages")
    Call<QdResponse> fetchMessages(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchRanking")
    Call<QdResponse> fetchRanking(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchWallet")
    Call<QdResponse> fetchWallet(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/submitFiveParams")
    Call<QdResponse> submitFiveParams(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchOrders")
    Call<QdResponse> fetchOrders(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchCoupons")
    Call<QdResponse> fetchCoupons(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchFavorites")
    Call<QdResponse> fetchFavorites(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    /**
     * An empty map is allowed and posts an empty form body.
     */
    @FormUrlEncoded
    @POST("Common/fetchByLogin")
    Call<QdResponse> fetchByLogin(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchAddresses")
    Call<QdResponse> fetchAddresses(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchTransactions")
    Call<QdResponse> fetchTransactions(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchByPairKeys")
    Call<QdResponse> fetchByPairKeys(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchSubscriptions")
    Call<QdResponse> fetchSubscriptions(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchByUid")
    Call<QdResponse> fetchByUid(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchNotifications")
    Call<QdResponse> fetchNotifications(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchRewards")
    Call<QdResponse> fetchRewards(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchByRef")
    Call<QdResponse> fetchByRef(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    /**
     * A Map cannot send a repeated key, because a second put replaces the first value, so each
     * field name appears only once in the body.
     */
    @FormUrlEncoded
    @POST("Common/fetchByQuery")
    Call<QdResponse> fetchByQuery(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchLevels")
    Call<QdResponse> fetchLevels(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    /**
     * This path differs from submitFiveFields only by the trailing C.
     */
    @FormUrlEncoded
    @POST("Common/submitFiveFieldsC")
    Call<QdResponse> submitFiveFieldsC(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchByIdPage")
    Call<QdResponse> fetchByIdPage(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    /**
     * This posts to a separate path from fetchHome.
     */
    @FormUrlEncoded
    @POST("Common/fetchHomeFeed")
    Call<QdResponse> fetchHomeFeed(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchTopics")
    Call<QdResponse> fetchTopics(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchAnnouncements")
    Call<QdResponse> fetchAnnouncements(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchDashboard")
    Call<QdResponse> fetchDashboard(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    /**
     * execute blocks the calling thread, and Android refuses network work on the main thread, so
     * main-thread callers must use enqueue.
     */
    @FormUrlEncoded
    @POST("Common/fetchPosts")
    Call<QdResponse> fetchPosts(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchByPairAlt")
    Call<QdResponse> fetchByPairAlt(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchByThreeValues")
    Call<QdResponse> fetchByThreeValues(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchCards")
    Call<QdResponse> fetchCards(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/postFiveValues")
    Call<QdResponse> postFiveValues(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchMenus")
    Call<QdResponse> fetchMenus(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    /**
     * Retrofit url-encodes every key and value, so callers pass raw text, including spaces and
     * non-ASCII characters, without escaping it.
     */
    @FormUrlEncoded
    @POST("Common/fetchByKeyword")
    Call<QdResponse> fetchByKeyword(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Common/fetchRecommendations")
    Call<QdResponse> fetchRecommendations(@Header("HEADER") String header, @FieldMap Map<String, String> map);

    /**
     * Cancelling an enqueued Call makes Retrofit report onFailure with an IOException rather than
     * dropping the callback silently.
     */
    @FormUrlEncoded
    @POST("Common/fetchHistoryList")
    Call<QdResponse> fetchHistoryList(@Header("HEADER") String header, @FieldMap Map<String, String> map);
}
