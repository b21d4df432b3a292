/*
 * Reports whether a package is installed by asking PackageManager for its info through
 * CommonApp.appContext; NameNotFoundException means not installed.
 */
package com.garrilix.common.utils

import android.content.pm.PackageManager
import com.garrilix.common.app.CommonApp

object OtherUtils {
    /** Whether the app with [packageName] is installed on this device. */
    @JvmStatic
    fun isPackageInstalled(packageName: String): Boolean = try {
        CommonApp.appContext.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
