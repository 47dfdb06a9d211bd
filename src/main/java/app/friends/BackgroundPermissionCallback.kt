/*
 * Both PermissionDialog buttons close it; only accepting then asks the system for background
 * location on behalf of ZoneAlertFragment's activity.
 */
package app.friends

import android.Manifest
import android.app.Dialog
import androidx.core.app.ActivityCompat
import app.util.PermissionDialog

class BackgroundPermissionCallback(private val fragment: ZoneAlertFragment) :
    PermissionDialog.PermissionDialogCallback {

    override fun onAccept(permissionDialog: Dialog) {
        permissionDialog.dismiss()
        // Request code 103 comes back with the result in the activity's
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            fragment.requireActivity(),
            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            103
        )
    }

    override fun onRemindMeLater(permissionDialog: Dialog) {
        permissionDialog.dismiss()
    }
}
