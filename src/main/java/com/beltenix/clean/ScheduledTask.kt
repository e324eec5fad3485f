/*
 * A Runnable for a Handler such as AdManager.postTask. A slot the ad config doesn't name has no
 * holder, so running it does nothing.
 */
package com.beltenix.clean

import android.app.Activity
import com.sdk.ad.AdManager

/**
 * The timed ad of one virtual slot: when it runs, the slot's holder loads its ad, unless it holds
 * one already.
 */
class ScheduledTask(private val activity: Activity, private val virtualId: Long) : Runnable {
    override fun run() {
        AdManager.getAdHolder(virtualId)?.loadAd(activity)
    }
}
