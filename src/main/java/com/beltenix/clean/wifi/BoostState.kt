/*
 * The percent is stored as a long and read back as an Int, with 0 meaning no boost yet. Each
 * boost() replaces the percent with a fresh draw.
 */
package com.beltenix.clean.wifi

import com.sdk.comm.util.CommUtil
import kotlin.random.Random

/**
 * Whether a Wi-Fi boost has run, and the percent it gained, kept in CommUtil's store.
 */
object BoostState {
    private const val KEY_BOOST_PERCENT = "key_wifi_boost_percent"

    fun isBoosted(): Boolean = getBoostPercent() > 0

    fun getBoostPercent(): Int = CommUtil.getSharedPreference().getLong(KEY_BOOST_PERCENT, 0L).toInt()

    /** A boost gains 10 to 30 percent. */
    fun boost() {
        // nextLong's upper bound is exclusive, so 31 gives at most 30.
        CommUtil.getSharedPreference().put(KEY_BOOST_PERCENT, Random.nextLong(10, 31))
    }
}
