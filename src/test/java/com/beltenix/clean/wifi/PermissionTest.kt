/*
 * Drives WifiMainActivity's permission flows end to end. A click starts a request, answer() plays
 * the system's reply back into the activity, and each test checks which toast, dialog or started
 * activity follows. Rationale and grant state are set on the shadow package manager and
 * application, where PermissionHelper's checks read them.
 */
package com.beltenix.clean.wifi

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.lightedge.lightassistant.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PermissionTest {
    /**
     * One result each, since every request here asks for a single permission.
     */
    private val granted = intArrayOf(PackageManager.PERMISSION_GRANTED)
    private val denied = intArrayOf(PackageManager.PERMISSION_DENIED)

    /**
     * The first-boost flag is set before launch, so the automatic boost doesn't run alongside the
     * flow under test.
     */
    private fun launch(funType: Int? = null): WifiMainActivity {
        noAutoBoost()
        return launchMain(funType).get()
    }

    private fun rationale(permission: String, show: Boolean) =
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permission, show)

    private fun WifiMainActivity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Replays the last request's code and permissions, so the answer lands in the branch that the
     * request chose.
     */
    private fun WifiMainActivity.answer(result: IntArray) = shadowOf(this).lastRequestedPermission.let {
        onRequestPermissionsResult(it.requestCode, it.requestedPermissions, result)
    }

    private fun WifiMainActivity.nearby() = findViewById<RecyclerView>(R.id.rv_nearby_wifi).adapter!!.itemCount

    /**
     * idle() lets work posted by the click run before the test checks.
     */
    private fun pressDialog(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    @Test
    fun grantedLocationOpensGpsSettingsTurnsWifiOnOrScans() {
        val main = launch()
        wifiManager.isWifiEnabled = false
        // No rationale is set, so the click asks the system for location at once.
        main.click(R.id.tv_permission)
        assertArrayEquals(arrayOf(ACCESS_FINE_LOCATION), shadowOf(main).lastRequestedPermission.requestedPermissions)

        // The same request is answered three times, each after changing one piece of state. With
        // GPS off the answer toasts. With Wi-Fi off it turns Wi-Fi on. With both on, a scan fills
        // the nearby list.
        allowLocation(gps = false)
        main.answer(granted)
        assertEquals("该设备不支持位置服务", ShadowToast.getTextOfLatestToast())
        setGps(true)
        main.answer(granted)
        assertTrue(wifiManager.isWifiEnabled)
        shadowOf(wifiManager).setScanResults(listOf(scanResult("A", -50)))
        main.answer(granted)
        idle()
        assertEquals(1, main.nearby())
    }

    @Test
    fun deniedLocationToastsOrOpensAppSettingsWhenDeniedForGood() {
        val main = launch()
        // With a rationale, the denial shows the error toast. Without one it counts as denied for
        // good and opens the app's settings page.
        rationale(ACCESS_FINE_LOCATION, true)
        main.click(R.id.tv_permission)
        main.answer(denied)
        assertEquals(app.getString(R.string.cannot_get_permissions), ShadowToast.getTextOfLatestToast())
        rationale(ACCESS_FINE_LOCATION, false)
        main.answer(denied)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun backFromLocationSettingsWithGpsOnTurnsWifiOnOrScans() {
        allowLocation(gps = false)
        val settings = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Registers a settings activity for the location-source action, so the intent resolves and
        // the click can start it for a result.
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Location" }
        })
        val main = launch()
        // Wi-Fi ends up on in both rounds. Only a screen that finds Wi-Fi already on scans, so the
        // list holds both results only in the second round.
        for (wifiOn in listOf(false, true)) {
            setGps(false)
            main.click(R.id.tv_permission)
            val started = shadowOf(main).nextStartedActivityForResult
            assertEquals(settings.action, started.intent.action)
            setGps(true)
            wifiManager.isWifiEnabled = wifiOn
            shadowOf(wifiManager).setScanResults(listOf(scanResult("A", -50), scanResult("B", -50)))
            shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
            idle()
            assertTrue(wifiManager.isWifiEnabled)
            assertEquals(if (wifiOn) 2 else 0, main.nearby())
        }
    }

    @Test
    fun cleanOpensWithTheAskedTypeOnceStorageIsGranted() {
        // fun_type 1 asks for storage at launch. The grant starts CleanActivity with that type,
        // and once storage is held the clean card starts it directly.
        val main = launch(1)
        assertArrayEquals(arrayOf(WRITE_EXTERNAL_STORAGE), shadowOf(main).lastRequestedPermission.requestedPermissions)
        main.answer(granted)
        assertEquals("CleanActivity" to 1, main.next())

        // Granted on the shadow app, so the check passes without a request.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE)
        main.click(R.id.cv_garbage_clean)
        assertEquals("CleanActivity" to 1, main.next())
    }

    @Test
    fun deniedStorageToastsOrOffersAppSettingsWhenDeniedForGood() {
        val main = launch()
        main.click(R.id.cv_garbage_clean)
        // The rationale is set after the click, so the request went to the system. Only the
        // answer's branch changes.
        rationale(WRITE_EXTERNAL_STORAGE, true)
        main.answer(denied)
        assertEquals(app.getString(R.string.cannot_get_permissions), ShadowToast.getTextOfLatestToast())

        rationale(WRITE_EXTERNAL_STORAGE, false)
        main.answer(denied)
        // Denied for good shows a dialog whose positive button opens the app's details settings.
        pressDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun storageRationaleDialogProceedsOrGivesUp() {
        val main = launch()
        rationale(WRITE_EXTERNAL_STORAGE, true)
        main.click(R.id.cv_garbage_clean)
        // With a rationale, the click shows a dialog first and makes no request until its positive
        // button proceeds.
        assertNull(shadowOf(main).lastRequestedPermission)
        pressDialog(DialogInterface.BUTTON_POSITIVE)
        assertArrayEquals(arrayOf(WRITE_EXTERNAL_STORAGE), shadowOf(main).lastRequestedPermission.requestedPermissions)

        // Reset so the toast checked below comes from this round.
        ShadowToast.reset()
        main.click(R.id.cv_garbage_clean)
        // The negative button cancels the request, which shows a toast and closes the dialog.
        pressDialog(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(app.getString(R.string.cannot_get_permissions), ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
