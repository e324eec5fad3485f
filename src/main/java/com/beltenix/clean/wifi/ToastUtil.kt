/*
 * Uses the Application context from CommHolder, so a toast needs no activity at hand. showMessage
 * is the short-duration form.
 */
package com.beltenix.clean.wifi

import android.widget.Toast
import com.sdk.comm.CommHolder

/**
 * Toasts over the Application context.
 */
object ToastUtil {
    fun showMessage(message: String) {
        showToast(message, Toast.LENGTH_SHORT)
    }

    fun showToast(message: String, duration: Int) {
        Toast.makeText(CommHolder.mContext, message, duration).show()
    }
}
