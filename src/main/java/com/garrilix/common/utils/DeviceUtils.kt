/*
 * Returns DeviceUtil.getAndroidId() with null turned into an empty string.
 */
package com.garrilix.common.utils

/** Second name of [DeviceUtil]: the device id is the ANDROID_ID that DeviceUtil reads and caches. */
object DeviceUtils {
    @JvmStatic
    fun getDeviceId(): String = DeviceUtil.getAndroidId() ?: ""
}
