/*
 * getCharSequenceExtra reads either form. A missing extra shows as "SSID: null".
 */
package com.beltenix.clean.wifi

import com.beltenix.clean.FeatureActivity

/**
 * Shows the network handed in "key_wifi_ssid", put as a String or as a CharSequence.
 */
class WifiDetailActivity : FeatureActivity() {
    override fun details(): String = "SSID: ${intent.getCharSequenceExtra("key_wifi_ssid")}"
}
