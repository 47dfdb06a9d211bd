/*
 * Handles a permission dialog's two buttons for RegisterAccountActivity. Accepting dismisses the
 * dialog and asks PermissionHelper to request the activity's backgroundLocationPermission with
 * backgroundLocationRequestCode. Remind-me-later only dismisses it and requests nothing.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.Dialog
import android.util.Log
import app.util.PermissionDialog
import app.util.PermissionHelper

/**
 * Permission callback listener for RegisterAccountActivity
 */
class RegisterPermissionListener(
    val activity: RegisterAccountActivity
) : PermissionDialog.PermissionDialogCallback {

    override fun onAccept(permissionDialog: Dialog) {
        activity.run {
            permissionDialog.dismiss()
            Log.d("PERMISSION_CHECK", "addListner: not allow")
            PermissionHelper.requestPermissions(activity, backgroundLocationPermission, backgroundLocationRequestCode)
        }
    }

    override fun onRemindMeLater(permissionDialog: Dialog) {
        permissionDialog.dismiss()
    }
}
