/*
 * A lazily made singleton whose one check reads CommonApp's ad switch anew on every call, so a
 * changed config affects the next ad request.
 */
package com.garrilix.ad.msdk

import com.garrilix.common.app.CommonApp

/**
 * The ad module's global switch: all ads are closed while the server config has switched ads
 * off (CommonApp's ad switch, set from the config's adSwitch).
 */
class AdSdkManager private constructor() {

    /**
     * This is asked before every load in FeedAdCore and in the reward presenter.
     */
    fun isCloseAllAd(): Boolean = CommonApp.isAdDisabled()

    companion object {
        private val manager by lazy { AdSdkManager() }

        @JvmStatic
        fun getInstance(): AdSdkManager = manager
    }
}
