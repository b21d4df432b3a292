/*
 * Callback contract a page implements to reload after a tap.
 */
package com.garrilix.common.network

/** Asked to load a page again after its default page was tapped. */
interface RetryListener {
    fun retry()
}
