/*
 * Answers the two buttons of the background-location explanation dialog shown by
 * ShareSecurityCodeActivity. Only the accept path goes on to the system permission request.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.Dialog
import android.util.Log
import app.util.PermissionDialog
import app.util.PermissionHelper

class BackgroundPermissionHandler(
    private val activity: ShareSecurityCodeActivity
) : PermissionDialog.PermissionDialogCallback {

    /**
     * Closes the dialog first, then asks the system for the activity's background-location
     * permission under its request code, so that code identifies the result.
     */
    override fun onAccept(permissionDialog: Dialog) {
        permissionDialog.dismiss()
        Log.d("PERMISSION_CHECK", "addListner: not allow")
        PermissionHelper.requestPermissions(
            activity,
            activity.backgroundLocationPermission,
            activity.backgroundLocationRequestCode
        )
    }

    /**
     * Only closes the dialog; no permission is requested here.
     */
    override fun onRemindMeLater(permissionDialog: Dialog) {
        permissionDialog.dismiss()
    }
}
