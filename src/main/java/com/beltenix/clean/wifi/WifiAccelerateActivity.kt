/*
 * Boosts as soon as the screen is created and shows the new percent through FeatureActivity's
 * text.
 */
package com.beltenix.clean.wifi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.beltenix.clean.FeatureActivity
import com.lightedge.lightassistant.R

/**
 * Runs the Wi-Fi boost, records it in BoostState and shows what it gained.
 */
class WifiAccelerateActivity : FeatureActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate. FeatureActivity builds its text there through details(),
        // which would otherwise read the previous percent, or 0 on the first run.
        BoostState.boost()
        super.onCreate(savedInstanceState)
    }

    override fun details(): String =
        getString(R.string.already_wifi_boost_tips_symbol, BoostState.getBoostPercent())

    companion object {
        // The intent carries no FLAG_ACTIVITY_NEW_TASK, so the context should be an activity.
        fun start(context: Context, fromNotification: Boolean) {
            context.startActivity(
                Intent(context, WifiAccelerateActivity::class.java)
                    .putExtra("key_from_notification", fromNotification)
            )
        }
    }
}
