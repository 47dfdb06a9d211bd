/*
 * Handles the two buttons of the background location dialog: accepting dismisses it and asks the
 * system for background location access, while remind-me-later only dismisses it.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.Manifest
import android.app.Dialog
import androidx.core.app.ActivityCompat
import app.util.PermissionDialog

class BackgroundLocationPermissionListener(private val activity: ZoneNotificationActivity) :
    PermissionDialog.PermissionDialogCallback {
    override fun onAccept(permissionDialog: Dialog) {
        permissionDialog.dismiss()
        // The grant or denial comes back to the activity tagged with its permissionRequestCode.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            activity.permissionRequestCode
        )
    }

    override fun onRemindMeLater(permissionDialog: Dialog) {
        permissionDialog.dismiss()
    }
}
