package com.garrilix.walk.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/** Other apps on the phone: whether one is installed, and opening a link in it. */
object AppUtils {

    @JvmStatic
    fun isAppInstalled(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isInstalled(context: Context?, packageName: String?): Boolean = isAppInstalled(context, packageName)

    /**
     * Opens [url] in the app [packageName] (its launcher when the url is empty). Returns false when
     * the app is missing or nothing handles the link.
     */
    @JvmStatic
    fun openApp(context: Context?, packageName: String?, url: String?): Boolean {
        if (context == null || !isAppInstalled(context, packageName)) return false
        val intent = if (url.isNullOrEmpty()) {
            context.packageManager.getLaunchIntentForPackage(packageName!!) ?: return false
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
