/*
 * A single, lazily made object that forwards the ad module's questions to CommonApp: the channel,
 * strings by resource id and the debug flag. The OAID is always an empty string.
 */
package com.garrilix.ad.msdk

import com.garrilix.common.app.CommonApp

/**
 * What the ad module asks of the app that hosts it: the install channel, the device's OAID, the
 * app's strings and whether this is a debug build.
 */
class AdSdkHost private constructor() {

    fun getChannel(): String = CommonApp.instance.getChannel()

    /** No OAID provider is bundled, so the SDK falls back to its own. */
    fun getOaid(): String = ""

    fun getString(resId: Int): String = CommonApp.instance.getString(resId)

    companion object {
        // The instance is made on the first getInstance call; by lazy is synchronized by default,
        // so all callers share one instance.
        private val host by lazy { AdSdkHost() }

        @JvmStatic
        fun getInstance(): AdSdkHost = host

        @JvmStatic
        fun isDebug(): Boolean = CommonApp.isDebug()
    }
}
