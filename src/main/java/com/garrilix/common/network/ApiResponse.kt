/*
 * An immutable status/data/message triple built through the companion factories. Only error
 * carries a message, and only error forces data to null.
 */
package com.garrilix.common.network

/** A request's outcome as a page observes it: its [status], the [data] it brought, or the failure [message]. */
data class ApiResponse<T>(val status: Status, val data: T?, val message: String?) {
    /**
     * withResult keeps its data despite the EMPTY status, so an observer can still read it.
     */
    companion object {
        @JvmStatic
        fun <T> success(data: T?): ApiResponse<T> = ApiResponse(Status.SUCCESS, data, null)

        /** A reply that came back with nothing to show. */
        @JvmStatic
        fun <T> withResult(data: T?): ApiResponse<T> = ApiResponse(Status.EMPTY, data, null)

        @JvmStatic
        fun <T> error(message: String?): ApiResponse<T> = ApiResponse(Status.ERROR, null, message)

        @JvmStatic
        fun <T> loading(data: T?): ApiResponse<T> = ApiResponse(Status.LOADING, data, null)
    }
}
