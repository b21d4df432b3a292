/*
 * Forwards to DeviceUtil.getScreenWidthPx, as DensityUtil does, null context included.
 */
package com.garrilix.common.utils

import android.content.Context

/** Second name of [DeviceUtil] for the screen width. */
object ScreenUtil {
    @JvmStatic
    fun getScreenWidthPx(context: Context?): Int = DeviceUtil.getScreenWidthPx(context)
}
