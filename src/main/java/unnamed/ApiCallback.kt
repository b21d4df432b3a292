package unnamed

import android.util.Log

/**
 * API接口回调，用于简化网络请求的回调处理
 * 成功时转交回调函数，失败时仅打印日志
 *
 * @param T 响应数据的类型
 * @property onSuccessCallback 成功回调函数，接收解析后的数据
 */
class ApiCallback<T>(private val onSuccessCallback: Function1<T, Unit>) :
    NetworkApi.ResultCallback<T> {

    /**
     * 处理API调用失败的情况
     *
     * @param isNetworkError 是否为网络错误
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    override fun onFailed(isNetworkError: Boolean, errorCode: Int, errorMsg: String?) {
        // Failures reach no caller. They are only logged at debug level under the tag
        // "serverError".
        Log.d("serverError", "createObserver: $isNetworkError,$errorCode,$errorMsg")
    }

    /**
     * 处理API调用成功的情况
     *
     * @param data 解析后的响应数据
     * @param code 响应码
     * @param msg 响应信息
     */
    override fun onSuccess(data: T, code: Int, msg: String?) {
        // code and msg are ignored. Only the parsed data is passed on.
        onSuccessCallback(data)
    }

    companion object {
        /** The same callback for callers that name the handler onApiRequestSuccess or call. */
        operator fun <T> invoke(
            onApiRequestSuccess: ((T) -> Unit)? = null,
            call: ((T) -> Unit)? = null,
            onNext: ((T) -> Unit)? = null
        ): ApiCallback<T> {
            val handler = onApiRequestSuccess ?: call ?: onNext ?: {}
            return ApiCallback(Function1 { data -> handler(data) })
        }
    }
}
