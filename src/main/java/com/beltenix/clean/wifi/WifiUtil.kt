/*
 * Reads connection state through the deprecated NetworkInfo and WifiInfo APIs, hence the
 * suppression, and offers a receiver base for state broadcasts. getConnectedSsid asks
 * isWifiConnected first, so WifiInfo is read only while the connectivity service reports Wi-Fi
 * connected. A caller registering WifiStateReceiver passes createIntentFilter() so both actions
 * reach it.
 */
package com.beltenix.clean.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import com.sdk.comm.CommHolder

/**
 * Wi-Fi state over the Application context that CommHolder holds.
 */
@Suppress("DEPRECATION")
object WifiUtil {
    /** The SSID of the current Wi-Fi connection without quotes; null when there is none. */
    fun getConnectedSsid(): String? {
        if (!isWifiConnected()) return null
        val wifiManager = CommHolder.mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ssid = wifiManager.connectionInfo?.ssid
        // UNKNOWN_SSID comes back when the SSID can't be read, and it counts as no network.
        if (ssid == null || ssid == WifiManager.UNKNOWN_SSID) return null
        // A quoted SSID such as "Home" comes back as Home. Quotes are stripped only when both ends
        // carry one, so an unquoted name is left as is.
        return ssid.removeSurrounding("\"")
    }

    fun isWifiConnected(): Boolean {
        val connectivityManager =
            CommHolder.mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing Wi-Fi NetworkInfo counts as not connected.
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected == true
    }

    fun createIntentFilter(): IntentFilter = IntentFilter().apply {
        addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
    }

    /** The networks worth listing: those with an SSID, each SSID once (none before any scan). */
    fun filterScanResults(scanResults: List<ScanResult>?): List<ScanResult> =
        scanResults.orEmpty().filter { !it.SSID.isNullOrEmpty() }.distinctBy { it.SSID }

    /**
     * Turns the actions of createIntentFilter() into Wi-Fi switched on or off, connected and
     * disconnected.
     */
    open class WifiStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Null intents and other actions are ignored.
            when (intent?.action) {
                WifiManager.WIFI_STATE_CHANGED_ACTION -> onWifiEnabledChanged()
                WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                    // Missing info, or any state short of connected, such as connecting, calls
                    // onWifiDisconnected.
                    val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                    if (info?.isConnected == true) onWifiConnected() else onWifiDisconnected()
                }
            }
        }

        /**
         * These hooks do nothing by default. onWifiEnabledChanged gets no state, so an override
         * reads it itself, for example through WifiManager.isWifiEnabled.
         */
        open fun onWifiEnabledChanged() {}

        open fun onWifiDisconnected() {}

        open fun onWifiConnected() {}
    }
}
