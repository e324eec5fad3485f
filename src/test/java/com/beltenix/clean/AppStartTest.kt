/*
 * Robolectric builds the manifest's Application before each test, so CleanApplication.onCreate has
 * already run when a test body starts.
 */
package com.beltenix.clean

import android.app.Activity
import android.widget.TextView
import com.beltenix.clean.wifi.WifiMainActivity
import com.lightedge.lightassistant.R
import com.sdk.comm.EventReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * The app as its launcher starts it: the manifest's Application, then its launcher activity.
 * README's start command runs this class; the main screen prints its state texts.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherBringsUpTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CleanApplication)
        // The launcher is resolved from the manifest, not named, so the test follows whichever
        // activity the manifest marks as launcher.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume, so its views are filled.
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        assertEquals(WifiMainActivity::class.java, activity.javaClass)
        val state = listOf(R.id.tv_wifi_state, R.id.tv_wifi_name, R.id.tv_des, R.id.tv_wifi_disable_title)
            .map { activity.findViewById<TextView>(it).text }
        println("Main screen up: " + state.joinToString(" | "))
        // On a fresh test device, the state text must read not connected.
        assertEquals(app.getString(R.string.wifi_not_connected), state[0])
    }

    @Test
    fun eventRecordsReachTheAppsProxy() {
        RuntimeEnvironment.getApplication()
        EventReporter.instance.reportAdFill("a", 300)
        val record = ShadowLog.getLogsForTag("CommProxy").last().msg
        // The record must be fields joined by ||: 103, a run of digits, the id a, ad_fill, an
        // empty field, 300, then an empty last field. The record itself is the failure message.
        assertTrue(record, record.matches(Regex("103\\|\\|\\d+\\|\\|a\\|\\|ad_fill\\|\\|\\|\\|300\\|\\|")))
    }
}
