/*
 * Base for the app's feature screens. Each subclass gets a portrait-locked page that is one padded
 * TextView built in code, with no layout file. Subclasses change only details(), which onCreate
 * reads once while building the text.
 */
package com.beltenix.clean

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sdk.comm.util.CommUtil

/**
 * A plain feature screen: it names its feature (its manifest label) and shows the "fun_type" it
 * was handed, then what the screen adds in details().
 */
open class FeatureActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommUtil.setupActivity(this)
        setContentView(TextView(this).apply {
            setPadding(48, 48, 48, 48)
            // A missing extra reads as -1, so a screen started without fun_type shows "fun_type:
            // -1".
            text = "$title\nfun_type: ${intent.getIntExtra("fun_type", -1)}\n${details()}"
        })
    }

    protected open fun details(): String = ""
}
