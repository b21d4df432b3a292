/*
 * Forwards both calls unchanged to CacheUtils, so the two objects always agree.
 */
package com.garrilix.common.utils

import android.content.Context

/** Second name of [CacheUtils]. */
object CacheUtil {
    @JvmStatic
    fun getTotalCacheSize(context: Context): String = CacheUtils.getTotalCacheSize(context)

    @JvmStatic
    fun clearCache(context: Context) = CacheUtils.clearCache(context)
}
