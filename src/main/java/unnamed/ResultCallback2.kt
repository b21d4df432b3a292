/*
 * Wraps two lambdas; onSuccess and onFail simply invoke them, so the network layer needs only
 * these two methods. The companion invoke lets callers pass the handlers under other parameter
 * names, choosing one per kind and defaulting the missing ones to no-ops.
 */
package unnamed

import com.garrilix.common.bean.RequestFailModel

/**
 * One request's outcome as two handlers: the parsed data (null when the server sent none) or the
 * failure with its code and message. Callers name the handlers success/fail, success/failBlock,
 * onSuccess/onFailure or onApiRequestSuccess/onApiRequestError.
 */
open class ResultCallback2<T>(
    val success: (T?) -> Unit,
    val fail: (RequestFailModel) -> Unit = {}
) {

    // Data may be null, and the success handler is still called.
    fun onSuccess(data: T?) = success(data)

    fun onFail(failModel: RequestFailModel) = fail(failModel)

    companion object {
        /**
         * The same callback for callers that name the handlers success/failBlock or
         * onSuccess/onFailure; a handler left out does nothing.
         */
        operator fun <T> invoke(
            success: ((T?) -> Unit)? = null,
            failBlock: ((RequestFailModel) -> Unit)? = null,
            onSuccess: ((T?) -> Unit)? = null,
            onFailure: ((RequestFailModel) -> Unit)? = null,
            onApiRequestSuccess: ((T?) -> Unit)? = null,
            onApiRequestError: ((RequestFailModel) -> Unit)? = null
        ): ResultCallback2<T> = ResultCallback2(
            success ?: onSuccess ?: onApiRequestSuccess ?: {},
            failBlock ?: onFailure ?: onApiRequestError ?: {}
        )
    }
}
