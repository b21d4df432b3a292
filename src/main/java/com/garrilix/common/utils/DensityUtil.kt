/*
 * Forwards to DeviceUtil.getScreenWidthPx, passing even a null context unchanged.
 */
package com.garrilix.common.utils

import android.content.Context

/** Third name of [DeviceUtil] for the screen width. */
object DensityUtil {
    @JvmStatic
    fun getScreenWidthPx(context: Context?): Int = DeviceUtil.getScreenWidthPx(context)
}
