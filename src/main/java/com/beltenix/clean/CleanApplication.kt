/*
 * Runs at process start, before any activity: CommHolder.init receives this Application and a
 * LogCommProxy. From then on, every event record the sdk reports goes to the log under the tag
 * CommProxy.
 */
package com.beltenix.clean

import android.app.Application
import com.sdk.comm.AdLog
import com.sdk.comm.CommHolder
import com.sdk.comm.CommProxy

/**
 * The app's start: hands the sdk this Application and the app's CommProxy before any screen runs.
 */
class CleanApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        CommHolder.instance.init(this, LogCommProxy())
    }
}

/**
 * The app's CommProxy: each event record EventReporter builds is written to the log.
 */
class LogCommProxy : CommProxy {
    override fun logEvent(event: String) {
        AdLog.log("CommProxy", event)
    }
}
