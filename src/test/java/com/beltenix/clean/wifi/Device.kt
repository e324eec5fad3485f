/*
 * Top-level helpers for the wifi tests in this package. Each one fakes a piece of device state
 * through a shadow, launches the main screen, or reads what the screen shows and starts.
 * Robolectric resets shadows between tests, so state set here lasts only for the current test.
 */
package com.beltenix.clean.wifi

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.sdk.comm.util.CommUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

/** The device state the main screen reads, set through Robolectric's shadows. */
val app get() = RuntimeEnvironment.getApplication()
/**
 * Fetched on each use, so it always belongs to the current test's Application.
 */
val wifiManager get() = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

/**
 * Grants only the location permission. gps = false lets a test reach the GPS-off path of the Wi-Fi
 * check.
 */
fun allowLocation(gps: Boolean = true) {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    setGps(gps)
}

fun setGps(on: Boolean) =
    shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, on)

/**
 * Both parts are needed. WifiUtil.getConnectedSsid reads the SSID from WifiInfo only after the
 * connectivity service reports Wi-Fi connected.
 */
@Suppress("DEPRECATION")
fun connectWifi(ssid: String, rssi: Int) {
    val info = ShadowWifiInfo.newInstance()
    shadowOf(info).setSSID(ssid)
    shadowOf(info).setRssi(rssi)
    shadowOf(wifiManager).setConnectionInfo(info)
    shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(
        ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
    )
}

/**
 * Only SSID and level are set. WifiUtil.filterScanResults drops empty SSIDs and keeps the first
 * result of each name.
 */
fun scanResult(ssid: String, level: Int) = ScanResult().apply {
    @Suppress("DEPRECATION")
    SSID = ssid
    this.level = level
}

/** Marks the first launch as done, so launching does not start the automatic Wi-Fi boost. */
fun noAutoBoost() = CommUtil.getSharedPreference().put("key_first_auto_boost", false)

/**
 * A null funType leaves the extra out, so the screen reads its default. setup() takes the activity
 * through create, start and resume.
 */
fun launchMain(funType: Int? = null): ActivityController<WifiMainActivity> =
    Robolectric.buildActivity(WifiMainActivity::class.java, Intent(app, WifiMainActivity::class.java).apply {
        funType?.let { putExtra("fun_type", it) }
    }).setup()

/**
 * Runs tasks a test step left posted on the main looper, such as those from AdManager.postTask.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Returns a String so that assertions compare plain strings.
 */
fun WifiMainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

fun WifiMainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

/** The class and "fun_type" of the next activity this one started, or null. */
fun WifiMainActivity.next(): Pair<String, Int>? =
    shadowOf(this).nextStartedActivity?.let { it.component!!.shortClassName.substringAfterLast('.') to it.getIntExtra("fun_type", -1) }
