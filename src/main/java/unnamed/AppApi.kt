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
 * With a base URL path /api/, this resolves to /api/Users/clearUser. Leading-slash paths below
 * resolve from the host root.
 */
interface AppApi {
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
     * Retrofit rejects a null field map, or a null key or value, when the call is built.
     */
    @FormUrlEncoded
    @POST("/DgcdTool/dgcdMy")
    fun queryDgcdMy(
        @Header("HEADER") header: String?,
        @FieldMap map: Map<String?, String?>?
    ): Call<QdResponse<DgcdInfo>>
}
