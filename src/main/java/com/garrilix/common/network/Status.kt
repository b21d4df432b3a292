/*
 * The four display states a page switches between for one request.
 */
package com.garrilix.common.network

/** The state of a request shown by a page: loaded, nothing to show, failed, or still loading. */
enum class Status {
    SUCCESS,
    EMPTY,
    ERROR,
    LOADING
}
