package com.garrilix.walk.utils

import android.content.Context

/** Other apps, under the names the task screen uses for [AppUtils]. */
object AppLaunchUtil {

    @JvmStatic
    fun isInstalled(context: Context?, packageName: String?): Boolean = AppUtils.isAppInstalled(context, packageName)

    /** Opens [url] in the app [packageName]; false when it is missing or nothing handles the link. */
    @JvmStatic
    fun launch(context: Context?, packageName: String?, url: String?): Boolean = AppUtils.openApp(context, packageName, url)
}
