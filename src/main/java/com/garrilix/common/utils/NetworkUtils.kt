/*
 * Reports whether any current network has a VPN transport. isConnectedCached reuses the last
 * answer for five minutes before checking again.
 */
package com.garrilix.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {

    private var lastCheckTime = 0L
    private var cachedConnected = false

    /**
     * 获取 VPN 是否已连接，5分钟检查一次，5分钟内使用缓存结果
     */
    @JvmStatic
    fun isConnectedCached(context: Context): Boolean {
        val now = System.currentTimeMillis()
        // The window is 5 × 60 × 1000 = 300000 ms. Because lastCheckTime starts at 0, the first
        // call always checks.
        if (now - lastCheckTime > 5 * 60 * 1000) {
            updateCache(hasVpnTransport(context))
        }
        return cachedConnected
    }

    private fun updateCache(connected: Boolean) {
        lastCheckTime = System.currentTimeMillis()
        cachedConnected = connected
    }

    fun hasVpnTransport(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // One network with the VPN transport is enough; a network whose capabilities come back
        // null counts as no VPN.
        return cm.allNetworks.any { network ->
            val caps = cm.getNetworkCapabilities(network)
            caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        }
    }
}
