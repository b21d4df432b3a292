/*
 * Tells the phone maker from Build.MANUFACTURER and Build.BRAND: each check lowercases both and
 * looks for any of its names inside either, so the checks are independent and more than one can be
 * true.
 */
package com.garrilix.common.utils

import android.os.Build
import java.util.Locale

/** Which maker's phone this is (by Build.MANUFACTURER and Build.BRAND), to pick its app store. */
object ChannelChecker {
    private fun maker(vararg names: String): Boolean {
        val manufacturer = (Build.MANUFACTURER ?: "").lowercase(Locale.ROOT)
        val brand = (Build.BRAND ?: "").lowercase(Locale.ROOT)
        // A substring match, e.g. brand "Redmi" gives "redmi", so isXiaomi() is true whatever the
        // manufacturer.
        return names.any { manufacturer.contains(it) || brand.contains(it) }
    }

    @JvmStatic
    fun isXiaomi(): Boolean = maker("xiaomi", "redmi")

    @JvmStatic
    fun isHuawei(): Boolean = maker("huawei", "honor")

    @JvmStatic
    fun isOppo(): Boolean = maker("oppo", "realme", "oneplus")

    @JvmStatic
    fun isVivo(): Boolean = maker("vivo", "iqoo")

    @JvmStatic
    fun isZte(): Boolean = maker("zte", "nubia")

    @JvmStatic
    fun isCoolpad(): Boolean = maker("coolpad", "yulong")

    @JvmStatic
    fun isQihoo(): Boolean = maker("360", "qiku", "qihoo")
}
