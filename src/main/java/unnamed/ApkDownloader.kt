/*
 * Keeps one shared downloader: the setters fill its fields and download enqueues a DownloadManager
 * request from them. The returned id marks the running download. A receiver registered alongside
 * waits for the completion broadcast with that id, then clears the id, unregisters itself and
 * opens the installer on the file. Settings persist between downloads until they are set again.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.widget.Toast

/**
 * Downloads an app's APK with the system download manager, one download at a time. The APK's
 * file name, address, notification text and icon are set first, then [download] starts it; when
 * it is complete the installer is opened.
 */
class ApkDownloader private constructor(context: Context) {

    /**
     * Only the application context is kept, so the shared instance holds no activity.
     */
    private val appContext: Context = context.applicationContext
    private var apkName: String = "app.apk"
    private var apkUrl: String? = null
    private var showToast: Boolean = true
    private var apkDescription: String? = null
    private var smallIcon: Int = 0
    /**
     * -1 means idle; download stores the manager's id here and the completion receiver resets it.
     */
    private var downloadId: Long = -1L
    private var receiver: BroadcastReceiver? = null

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: ApkDownloader? = null

        @JvmStatic
        fun getInstance(context: Context): ApkDownloader =
            instance ?: synchronized(this) {
                instance ?: ApkDownloader(context).also { instance = it }
            }
    }

    /** True while a download started here has not completed. */
    fun isDownloading(): Boolean = downloadId != -1L

    fun setApkName(name: String?): ApkDownloader {
        // Null or empty keeps the earlier name ("app.apk" at first), which is used as both the
        // title and the file name.
        if (!name.isNullOrEmpty()) apkName = name
        return this
    }

    fun setApkUrl(url: String?): ApkDownloader {
        apkUrl = url
        return this
    }

    fun setShowToast(show: Boolean): ApkDownloader {
        showToast = show
        return this
    }

    fun setApkDescription(description: String?): ApkDownloader {
        apkDescription = description
        return this
    }

    /** The notification icon; the download manager shows its own, so it is only kept. */
    fun setSmallIcon(icon: Int): ApkDownloader {
        smallIcon = icon
        return this
    }

    /** Starts the download; nothing happens without an address or while another one runs. */
    fun download() {
        val url = apkUrl
        // With no address, or with an earlier download still waiting for completion, this returns
        // without enqueuing or showing a toast.
        if (url.isNullOrEmpty() || isDownloading()) return
        val manager = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(apkName)
            .setDescription(apkDescription ?: apkName)
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, apkName)
        downloadId = manager.enqueue(request)
        if (showToast) Toast.makeText(appContext, "开始下载$apkName", Toast.LENGTH_SHORT).show()
        listenForCompletion(manager)
    }

    private fun listenForCompletion(manager: DownloadManager) {
        // Guards against a second registration while a receiver from a running download is still
        // waiting.
        if (receiver != null) return
        val done = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                // Completions of other ids are ignored and leave the receiver registered.
                if (id != downloadId) return
                // The id is reset and the receiver unregistered before the file lookup, so a
                // missing file still leaves the downloader ready for the next download.
                downloadId = -1L
                appContext.unregisterReceiver(this)
                receiver = null
                val apk = manager.getUriForDownloadedFile(id) ?: return
                val install = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(apk, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                runCatching { appContext.startActivity(install) }
            }
        }
        receiver = done
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // The three-argument overload with an export flag exists only from API 33; older releases
        // use the two-argument form.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(done, filter, Context.RECEIVER_EXPORTED)
        } else {
            appContext.registerReceiver(done, filter)
        }
    }
}
