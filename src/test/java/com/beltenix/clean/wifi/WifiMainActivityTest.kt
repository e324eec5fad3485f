/*
 * Drives the Wi-Fi main screen under Robolectric through its states and entry points. Each test
 * first sets up Wi-Fi, location and scan results through shadows and helper functions, then
 * launches. Most tests launch a fresh activity after changing a state, and only the last checks
 * that broadcasts redraw a running one. Started activities are checked through next(), whose
 * result is compared with a class name paired with a number, or with null when nothing was
 * started.
 */
package com.beltenix.clean.wifi

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenix.clean.function.CoolDownActivity
import com.lightedge.lightassistant.R
import com.sdk.comm.util.CommUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiManager

@RunWith(RobolectricTestRunner::class)
class WifiMainActivityTest {
    @Test
    fun connectedScreenShowsNetworkSignalAndBoostTips() {
        allowLocation()
        connectWifi("Home", -55)
        // The percentage shown should follow this shadow signal level, so 0.5 gives "50%". The
        // title is not checked against the -55 RSSI given above.
        ShadowWifiManager.setSignalLevelInPercent(0.5f)
        val main = launchMain().get()
        assertEquals(app.getString(R.string.wifi_is_connected), main.text(R.id.tv_wifi_state))
        assertEquals("Home", main.text(R.id.tv_wifi_name))
        assertEquals("50%", main.text(R.id.tv_network_detail_title))
        assertEquals(app.getString(R.string.cur_wifi_can_boost), main.text(R.id.tv_boost_tips))
        assertTrue(main.shown(R.id.tv_wifi_btn) && main.shown(R.id.tv_network_safe))
        assertFalse(main.shown(R.id.cl_wifi_disable))
    }

    @Test
    fun notConnectedAndWifiOffStates() {
        allowLocation()
        val on = launchMain().get()
        assertEquals(app.getString(R.string.wifi_not_connected), on.text(R.id.tv_wifi_state))
        assertFalse(on.shown(R.id.tv_wifi_btn) || on.shown(R.id.cl_wifi_disable))

        // The off state is checked on a newly launched activity. The panel that later carries the
        // permission message here carries the switch-disabled title instead.
        wifiManager.isWifiEnabled = false
        val off = launchMain().get()
        assertEquals(app.getString(R.string.wifi_is_closed), off.text(R.id.tv_wifi_state))
        assertEquals(app.getColor(R.color.red), off.findViewById<TextView>(R.id.tv_wifi_state).currentTextColor)
        assertTrue(off.shown(R.id.cl_wifi_disable))
        assertEquals(app.getString(R.string.wifi_switch_disable), off.text(R.id.tv_wifi_disable_title))
    }

    @Test
    fun withoutLocationPermissionOrGpsThePermissionPanelReplacesTheList() {
        shadowOf(wifiManager).setScanResults(listOf(scanResult("A", -50), scanResult("B", -60)))
        connectWifi("Home", -55)
        // The first pass grants nothing, and the second grants location but keeps GPS off. Both
        // should show the same permission panel in place of the nearby list, even though scan
        // results exist.
        for (permitted in listOf(false, true)) {
            if (permitted) allowLocation(gps = false)
            val main = launchMain().get()
            assertFalse(main.shown(R.id.cv_nearby_wifi))
            assertTrue(main.shown(R.id.cl_wifi_disable))
            assertEquals(app.getString(R.string.nearby_wifi_not_permission), main.text(R.id.tv_wifi_disable_title))
        }
    }

    @Test
    fun nearbyListShowsScanResultsRefreshesAndOpensDetails() {
        allowLocation()
        // Keeps the first launch from starting WifiAccelerateActivity on its own, which
        // firstLaunchRunsTheWifiBoostOnce shows it otherwise does. That start would then be what
        // nextStartedActivity finds.
        noAutoBoost()
        // Of these four results, one has an empty SSID and two share the SSID "A". The list should
        // hold two rows.
        shadowOf(wifiManager).setScanResults(
            listOf(scanResult("A", -50), scanResult("", -40), scanResult("A", -90), scanResult("B", -95))
        )
        ShadowWifiManager.setSignalLevelInPercent(0.5f)
        val main = launchMain().get()
        val list = main.findViewById<RecyclerView>(R.id.rv_nearby_wifi)
        // The list is checked only after the main looper has run, so rows filled in by posted work
        // are in place.
        idle()
        assertTrue(main.shown(R.id.cv_nearby_wifi))
        assertEquals(2, list.adapter!!.itemCount)
        // With the shadow's signal level fixed at 0.5, both rows should use the same icon even
        // though their RSSI values differ.
        val icons = (0 until list.childCount).map {
            shadowOf(list.getChildAt(it).findViewById<ImageView>(R.id.iv_wifi).drawable).createdFromResId
        }
        assertEquals(listOf(R.drawable.icon_wifi_password_2, R.drawable.icon_wifi_password_2), icons)

        // Three distinct names at equal strength should all stay. A count of 3 rather than 5 shows
        // that the broadcast replaced the earlier rows instead of adding to them.
        shadowOf(wifiManager).setScanResults(listOf(scanResult("C", -50), scanResult("D", -50), scanResult("E", -50)))
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        idle()
        assertEquals(3, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(WifiDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("C", detail.getCharSequenceExtra("key_wifi_ssid").toString())
    }

    @Test
    fun buttonsOpenTheirFeatures() {
        allowLocation()
        connectWifi("Home", -55)
        noAutoBoost()
        val controller = launchMain()
        val main = controller.get()
        main.findViewById<TextView>(R.id.tv_wifi_btn).performClick()
        assertEquals("WifiAccelerateActivity" to -1, main.next())
        // After WifiAccelerateActivity has run once, a pause and resume should switch the tips to
        // the already-boosted text carrying BoostState's percentage.
        Robolectric.buildActivity(WifiAccelerateActivity::class.java).setup()
        controller.pause().resume()
        assertEquals(app.getString(R.string.already_wifi_boost_tips_symbol, BoostState.getBoostPercent()), main.text(R.id.tv_boost_tips))
        main.findViewById<ImageView>(R.id.iv_wifi_boost_tips).performClick()
        assertEquals("AlreadyCleanActivity" to 9, main.next())

        main.findViewById<TextView>(R.id.cv_phone_speed).performClick()
        assertEquals("BoostActivity" to 2, main.next())
        main.findViewById<TextView>(R.id.cv_cpu_cool_down).performClick()
        assertEquals("CoolDownActivity" to 3, main.next())
        // Once CoolDownActivity has run, the same card should lead to AlreadyCleanActivity paired
        // with 3, and the stored record for 3 should read 2.
        Robolectric.buildActivity(CoolDownActivity::class.java).setup()
        main.findViewById<TextView>(R.id.cv_cpu_cool_down).performClick()
        assertEquals("AlreadyCleanActivity" to 3, main.next())
        assertEquals(2L, CommUtil.getSharedPreference().getLong("key_function_record_3", 0))

        main.findViewById<View>(R.id.tv_network_detail).performClick()
        assertEquals("Home", shadowOf(main).nextStartedActivity.getStringExtra("key_wifi_ssid"))
        main.findViewById<View>(R.id.tv_network_safe).performClick()
        assertEquals("NetworkSecurityScanActivity" to -1, main.next())
        main.findViewById<View>(R.id.tv_network_measure_speed).performClick()
        assertEquals("WifiTestActivity" to -1, main.next())
        main.findViewById<ImageView>(R.id.iv_setting).performClick()
        assertEquals("MoreActivity" to -1, main.next())
    }

    @Test
    fun networkDetailOpensNothingWithoutAConnection() {
        // Nothing is connected in this test, so the detail link should start nothing and next()
        // should give null.
        noAutoBoost()
        val main = launchMain().get()
        main.findViewById<View>(R.id.tv_network_detail).performClick()
        assertNull(main.next())
    }

    @Test
    fun startedWithFunTypeOpensThatFeature() {
        // Launching with 2 goes straight to BoostActivity. Launching with 8 goes to the
        // notification guide until the app's component is listed in the secure setting of enabled
        // notification listeners, and then to NotifyCleanActivity, leaving the record for 8 at 0.
        noAutoBoost()
        assertEquals("BoostActivity" to 2, launchMain(2).get().next())
        assertEquals("NotifyCleanGuideActivity" to -1, launchMain(8).get().next())
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/.Listener")
        assertEquals("NotifyCleanActivity" to -1, launchMain(8).get().next())
        assertEquals(0L, CommUtil.getSharedPreference().getLong("key_function_record_8", 0))
    }

    @Test
    fun firstLaunchRunsTheWifiBoostOnce() {
        // Without noAutoBoost(), the first launch starts the Wi-Fi boost by itself and a second
        // launch does not, so the once-only state outlives the first activity.
        assertEquals("WifiAccelerateActivity" to -1, launchMain().get().next())
        assertNull(launchMain().get().next())
    }

    @Test
    fun wifiBroadcastsRedrawTheScreenUntilDestroyed() {
        allowLocation()
        val controller = launchMain()
        val main = controller.get()
        // The connection is made after launch, so the name can only reach the screen through the
        // broadcast below.
        connectWifi("Home", -55)
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(
            WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            )
        ))
        idle()
        assertEquals("Home", main.text(R.id.tv_wifi_name))

        wifiManager.isWifiEnabled = false
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null)
        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION))
        idle()
        assertEquals(app.getString(R.string.wifi_is_closed), main.text(R.id.tv_wifi_state))

        // Registration is looked up in the shadow application, so its removal on destroy is
        // checked directly rather than through the screen.
        val registered = { shadowOf(app).registeredReceivers.any { it.broadcastReceiver is WifiUtil.WifiStateReceiver } }
        assertTrue(registered())
        controller.pause().stop().destroy()
        assertFalse(registered())
    }
}
