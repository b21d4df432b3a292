/*
 * Exposes the phone check key and the H5 base address as statics. The key is read live through
 * VERIFY_PHONE, while the base address is loaded from resources once, when the object is first
 * touched.
 */
package com.garrilix.common

import com.garrilix.common.app.CommonApp

/**
 * Values the shared screens read: the one-click phone check key and the H5 page base address.
 */
object CommonConstants {
    /**
     * Business id of the YiDun one-click phone check; AppConfigLoader sets it from the config
     * (yiDunOneClickBusinessId).
     */
    @JvmField
    var yiDunBusinessId: String = ""

    /** The key the phone-check screens start YiDun quick login with (same value as [yiDunBusinessId]). */
    val VERIFY_PHONE: String get() = yiDunBusinessId

    /** Base address of the H5 shop page, a setting shipped with the app (R.string.h5_base_url). */
    @JvmField
    var H5_BASE_URL: String = ""

    init {
        // Read once, when this class is first used; the application is set in CommonApp.onCreate.
        if (isAppReady()) {
            H5_BASE_URL = CommonApp.appContext.getString(R.string.h5_base_url)
        }
    }

    /**
     * Reading the lateinit appContext before CommonApp.attach throws
     * UninitializedPropertyAccessException. H5_BASE_URL then keeps its initial value for the whole
     * process, since an object's init runs only once.
     */
    private fun isAppReady(): Boolean = try {
        CommonApp.appContext
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }
}
