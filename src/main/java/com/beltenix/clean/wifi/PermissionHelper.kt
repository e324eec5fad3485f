/*
 * Routes two permission flows for WifiMainActivity: location before the Wi-Fi check, and storage
 * before a clean. Each entry point does one of three things: runs the action at once, hands the
 * activity a request object behind a rationale, or asks the system. The answer is acted on only
 * when the activity passes it to onRequestPermissionsResult, where the request code picks the
 * flow. Storage keeps one pending CleanRequest here so that a grant can start the clean with the
 * type that was asked for.
 */
package com.beltenix.clean.wifi

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils
import java.lang.ref.WeakReference

/**
 * WifiMainActivity's permission dispatcher, written by hand in the permissions.dispatcher manner:
 * location for the nearby list, storage for cleaning.
 */
object PermissionHelper {
    /**
     * These codes tell the two flows apart in onRequestPermissionsResult. The request objects
     * reuse them, so their proceed() answers land in the same branch.
     */
    private const val REQUEST_LOCATION = 0
    private const val REQUEST_STORAGE = 1
    private val PERMISSION_LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    private val PERMISSION_STORAGE = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** The clean that waits for the storage answer, with the type it was asked for. */
    private var pendingClean: GrantableRequest? = null

    /**
     * If already granted, the Wi-Fi check runs now. After an earlier denial with a rationale, the
     * activity gets a LocationRequest to proceed or cancel. Otherwise the system is asked
     * directly.
     */
    fun runWithPermissionCheck(target: WifiMainActivity) {
        if (PermissionUtils.hasSelfPermissions(target, *PERMISSION_LOCATION)) {
            target.checkWifiAndLocation()
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_LOCATION)) {
            target.proceedPermissionRequest(LocationRequest(target))
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_LOCATION, REQUEST_LOCATION)
        }
    }

    fun startCleanActivityWithPermissionCheck(target: WifiMainActivity, type: Int) {
        if (PermissionUtils.hasSelfPermissions(target, *PERMISSION_STORAGE)) {
            target.startCleanActivity(type)
            return
        }
        // Kept before either branch, so a grant starts the clean whether the request came from
        // here or from the rationale's proceed(). A second call replaces the first, so only the
        // latest type starts.
        val request = CleanRequest(target, type)
        pendingClean = request
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_STORAGE)) {
            target.showRationaleDialog(request)
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STORAGE, REQUEST_STORAGE)
        }
    }

    /** A denial the system will no longer ask about (no rationale to show) is denied for good. */
    fun onRequestPermissionsResult(target: WifiMainActivity, requestCode: Int, grantResults: IntArray) {
        // Other request codes are ignored.
        when (requestCode) {
            REQUEST_LOCATION -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                target.checkWifiAndLocation()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_LOCATION)) {
                target.openAppSettings()
            } else {
                target.showPermissionError()
            }
            REQUEST_STORAGE -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    // For example, with type 1 pending, a grant starts CleanActivity with type 1.
                    // Nothing starts when no clean is pending.
                    pendingClean?.grant()
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_STORAGE)) {
                    target.showStorageRationale()
                } else {
                    target.showPermissionToast()
                }
                // Cleared on every storage answer, granted or not, so a later grant can't start an
                // old clean.
                pendingClean = null
            }
        }
    }

    /**
     * The weak reference means a request held behind a rationale doesn't keep the activity alive.
     * Once the activity is gone, proceed and cancel do nothing.
     */
    private class LocationRequest(target: WifiMainActivity) : PermissionRequest {
        private val weakTarget = WeakReference(target)

        override fun proceed() {
            val target = weakTarget.get() ?: return
            ActivityCompat.requestPermissions(target, PERMISSION_LOCATION, REQUEST_LOCATION)
        }

        override fun cancel() {
            weakTarget.get()?.showPermissionError()
        }
    }

    /**
     * Adds grant(), which onRequestPermissionsResult reaches through pendingClean.
     */
    private class CleanRequest(target: WifiMainActivity, private val type: Int) : GrantableRequest {
        private val weakTarget = WeakReference(target)

        override fun proceed() {
            val target = weakTarget.get() ?: return
            ActivityCompat.requestPermissions(target, PERMISSION_STORAGE, REQUEST_STORAGE)
        }

        override fun cancel() {
            weakTarget.get()?.showPermissionToast()
        }

        override fun grant() {
            weakTarget.get()?.startCleanActivity(type)
        }
    }
}
