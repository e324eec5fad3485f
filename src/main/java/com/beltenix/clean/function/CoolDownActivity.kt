/*
 * Each time this screen is created, after the base view is built, it stores the current epoch
 * milliseconds under key_cool_down_time. A later run overwrites the earlier stamp.
 */
package com.beltenix.clean.function

import android.os.Bundle
import com.beltenix.clean.FeatureActivity
import com.sdk.comm.util.CommUtil

/**
 * Runs a cool down and records when, which the main screen's feature 3 reads.
 */
class CoolDownActivity : FeatureActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored as a long through Preference.put(String, long).
        CommUtil.getSharedPreference().put("key_cool_down_time", System.currentTimeMillis())
    }
}
