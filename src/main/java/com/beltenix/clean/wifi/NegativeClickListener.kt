/*
 * Dialog button handler that cancels the held PermissionRequest when clicked, whichever dialog or
 * button fired it.
 */
package com.beltenix.clean.wifi

import android.content.DialogInterface
import permissions.dispatcher.PermissionRequest

internal class NegativeClickListener(private val request: PermissionRequest) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        request.cancel()
    }
}
