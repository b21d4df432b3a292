/*
 * isSuccess compares status with STATUS_SUCCESS, so a reply whose status was never set stays at 0
 * and counts as failed; the payload may sit in result or data.
 */
package com.zzxy.httplibrary

/**
 * The envelope of every server reply: a business [status] (200 is success), a [msg], and the payload
 * in [result] or, for older endpoints, in [data].
 */
class QdResponse<T> {
    var status: Int = 0
    var msg: String? = null
    var result: T? = null
    var data: T? = null

    /** True when the server reports success in the body. */
    val isSuccess: Boolean
        get() = status == STATUS_SUCCESS

    companion object {
        const val STATUS_SUCCESS = 200
    }
}
