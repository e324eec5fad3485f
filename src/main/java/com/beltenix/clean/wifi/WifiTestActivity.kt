/*
 * A plain feature screen with a start helper. Its intent carries no extras, so the fun_type line
 * reads -1.
 */
package com.beltenix.clean.wifi

import android.content.Context
import android.content.Intent
import com.beltenix.clean.FeatureActivity

class WifiTestActivity : FeatureActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WifiTestActivity::class.java))
        }
    }
}
