/*
 * Checks how the main activity's lifecycle drives the timed ad of slot 7. A pause followed by a
 * resume should show the ad as a dialog. A later pause should leave a new ad in the holder only
 * while no dialog is open and the activity is not finishing.
 */
package com.beltenix.clean.wifi

import com.sdk.ad.AdManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TimedAdTest {
    @Test
    fun leavingSchedulesSlot7AndComingBackShowsItUntilClosed() {
        val holder = AdManager.getAdHolder(7)!!
        assertNull(AdManager.getAdHolder(8))
        holder.getAd()
        val controller = launchMain()

        controller.pause()
        idle()
        controller.resume()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)

        controller.pause()
        idle()
        assertNull(holder.getAd())

        controller.resume()
        ad.dismiss()
        idle()
        assertFalse(ad.isShowing)
        controller.pause()
        idle()
        assertNotNull(holder.getAd())

        controller.resume()
        controller.get().finish()
        controller.pause()
        idle()
        assertNull(holder.getAd())
    }
}
