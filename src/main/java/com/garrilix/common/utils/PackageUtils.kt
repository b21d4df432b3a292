/*
 * Looks up, launches and links to other apps. The checks ask PackageManager and turn
 * NameNotFoundException into false or 0; the launchers start activities with
 * FLAG_ACTIVITY_NEW_TASK and turn ActivityNotFoundException into false or a log line, so a missing
 * app or handler is reported rather than thrown.
 */
package com.garrilix.common.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.garrilix.common.app.CommonApp
import java.io.File
import unnamed.Logger

/** Installed apps: whether one is there, opening it, and sending the user to a download. */
object PackageUtils {
    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String?): Boolean {
        // Null or empty names are false without asking PackageManager.
        if (packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isAppInstalled(packageName: String?): Boolean = isAppInstalled(CommonApp.instance, packageName)

    /**
     * Opens [packageName]'s launcher screen; [appId] (the server's id for the promoted app) goes
     * along as the extra "yd_app_id". Returns false when the app has no launcher screen.
     */
    @JvmStatic
    fun openApp(packageName: String?, appId: Int): Boolean {
        if (packageName.isNullOrEmpty()) return false
        // CommonApp.instance starts the activity, so FLAG_ACTIVITY_NEW_TASK is added, which
        // Android requires for a start from a context that is not an activity.
        val context = CommonApp.instance
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        intent.putExtra("yd_app_id", appId)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /** Time the installed APK of [packageName] was last written (ms), 0 when unknown. */
    @JvmStatic
    fun getApkLastModified(context: Context, packageName: String): Long {
        return try {
            val sourceDir = context.packageManager.getApplicationInfo(packageName, 0).sourceDir
            // File.lastModified() itself gives 0 when the file is missing or unreadable, the same
            // as an unknown package.
            if (sourceDir == null) 0L else File(sourceDir).lastModified()
        } catch (e: PackageManager.NameNotFoundException) {
            0L
        }
    }

    /** Opens [url] (an APK download link) in whatever app views it, usually the browser. */
    @JvmStatic
    fun openDownloadUrl(context: Context, url: String) {
        if (url.isEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // The given context may be of any kind; the new-task flag lets the start work from a
        // non-activity context too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.e("PackageUtils", "no app opens $url")
        }
    }
}
