/*
 * Dialog button handler that lets the held PermissionRequest proceed when clicked, whichever
 * dialog or button fired it.
 */
package com.beltenix.clean.wifi

import android.content.DialogInterface
import permissions.dispatcher.PermissionRequest

internal class PositiveClickListener(private val request: PermissionRequest) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        request.proceed()
    }
}
