// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm, not served anywhere), written from its callers.
package me.hgj.jetpackmvvm.base

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import me.hgj.jetpackmvvm.network.manager.NetworkStateReceive

/**
 * Holds the Application for code that has no Context at hand ([app]). As in the library it is a
 * ContentProvider, so registering it in the manifest initialises it before Application.onCreate;
 * the screen bases also call [init], so it is set once any screen has been created.
 */
class Ktx : ContentProvider() {

    companion object {
        lateinit var app: Application

        private var networkReceiver: NetworkStateReceive? = null

        /** Sets [app] (first call wins) and starts publishing network changes. */
        @JvmStatic
        fun init(application: Application) {
            if (::app.isInitialized) return
            app = application
            val receiver = NetworkStateReceive()
            networkReceiver = receiver
            @Suppress("DEPRECATION")
            application.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    override fun onCreate(): Boolean {
        val application = context?.applicationContext as? Application ?: return false
        init(application)
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?,
                       selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?,
                        selectionArgs: Array<String>?): Int = 0
}
