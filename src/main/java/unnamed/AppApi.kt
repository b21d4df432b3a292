/*
 * Declares Retrofit endpoints. Retrofit generates the implementation, and each method only builds
 * a Call, which runs when the caller executes or enqueues it. Every method is a form-encoded POST
 * that sends the caller's string in a header named HEADER and the map entries as form fields.
 * Every App/ endpoint returns QdResponse<Any?>. Only clearUser, the update check, queryDgcdMy and
 * getMine name a bean type.
 */
package unnamed

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.UpdateInfoBean
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * A Retrofit Call runs once. A second execute or enqueue on the same Call throws, so a retry needs
 * a fresh call or a clone.
 */
interface AppApi {
    /**
     * Both the Call and the response wrapper are nullable in this signature, so Kotlin callers
     * must handle null at both levels.
     */
    @FormUrlEncoded
    @POST("Users/clearUser")
    fun clearUser(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<BaseRequestModel?>?>?

    @FormUrlEncoded
    @POST("/Index/appUpdate")
    fun checkAppUpdate(
        @Header("HEADER") header: String?,
        @FieldMap map: Map<String?, String?>?
    ): Call<QdResponse<UpdateInfoBean>>

    /**
     * A path starting with / resolves from the host root and drops any path of the base URL, as
     * the update check above does. The slash-less App/ and Users/ paths append to the base URL
     * instead. Retrofit skips a null header value but throws IllegalArgumentException for a null
     * map, key or value.
     */
    @FormUrlEncoded
    @POST("/DgcdTool/dgcdMy")
    fun queryDgcdMy(
        @Header("HEADER") header: String?,
        @FieldMap map: Map<String?, String?>?
    ): Call<QdResponse<DgcdInfo>>

    /**
     * The data is typed Any?, so its runtime shape comes from the converter Retrofit was built
     * with, and callers cast or re-map it themselves.
     */
    @FormUrlEncoded
    @POST("App/fetchByPair")
    fun fetchByPair(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    /**
     * Despite the post prefix, this is the same form-field POST as the fetch methods; only the
     * path differs.
     */
    @FormUrlEncoded
    @POST("App/postByPair")
    fun postByPair(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/queryByPair")
    fun queryByPair(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/submitPair")
    fun submitPair(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchByKey")
    fun fetchByKey(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchList")
    fun fetchList(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchRecords")
    fun fetchRecords(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchByName")
    fun fetchByName(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    /**
     * An empty map still passes Retrofit's check, which needs a field parameter rather than any
     * fields, and sends an empty form body.
     */
    @FormUrlEncoded
    @POST("App/fetchConfig")
    fun fetchConfig(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchCategory")
    fun fetchCategory(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchThreeFields")
    fun fetchThreeFields(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchByCode")
    fun fetchByCode(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchByAddress")
    fun fetchByAddress(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchByThreeKeys")
    fun fetchByThreeKeys(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchFeed")
    fun fetchFeed(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchByThreeParams")
    fun fetchByThreeParams(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchCheckin")
    fun fetchCheckin(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchGifts")
    fun fetchGifts(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    /**
     * No field count is enforced here. Whatever entries the map holds are sent, in the map's
     * iteration order.
     */
    @FormUrlEncoded
    @POST("App/postSevenFields")
    fun postSevenFields(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchSummary")
    fun fetchSummary(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchStats")
    fun fetchStats(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchByKeyValue")
    fun fetchByKeyValue(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchSignInfo")
    fun fetchSignInfo(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchBalance")
    fun fetchBalance(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchByPairB")
    fun fetchByPairB(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchMedia")
    fun fetchMedia(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchByThreeNames")
    fun fetchByThreeNames(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchByEmail")
    fun fetchByEmail(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    @FormUrlEncoded
    @POST("App/fetchGoods")
    fun fetchGoods(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<Any?>>

    /**
     * Unlike the App/ calls, the data here is typed SettingBean. Like clearUser, the relative
     * Users/ path appends to the base URL.
     */
    @FormUrlEncoded
    @POST("Users/mine")
    fun getMine(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<SettingBean>>
}
