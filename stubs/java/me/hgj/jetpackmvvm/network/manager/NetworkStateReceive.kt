// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm, not served anywhere), written from its callers.
package me.hgj.jetpackmvvm.network.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Listens to connectivity broadcasts and publishes a [NetState] when connectivity actually
 * changes (the sticky broadcast delivered on registration only records the starting state).
 */
class NetworkStateReceive : BroadcastReceiver() {

    private var lastConnected: Boolean? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        val connected = isConnected(context)
        val previous = lastConnected
        lastConnected = connected
        if (previous != null && previous != connected) {
            NetworkStateManager.instance.mNetworkStateCallback.value = NetState(isSuccess = connected)
        }
    }

    @Suppress("DEPRECATION")
    private fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
