package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.Dialog
import android.os.Build
import android.util.Log
import app.util.PermissionDialog

class RegisterNotificationDialogListener(private val activity: RegisterAccountActivity) : PermissionDialog.PermissionDialogCallback {
    /**
     * Handles the acceptance of the notification permission dialog.
     * This method is called when the user agrees to grant notification permission.
     * It dismisses the dialog and, if the SDK version is high enough,
     * requests the notification permission.
     *
     * @param permissionDialog The dialog from which the acceptance occurred.
     */
    override fun onAccept(permissionDialog: Dialog) {
        // The dialog is dismissed first, so it closes even if the request below throws.
        permissionDialog.dismiss()
        try {
            // From API 33 notification permission is granted at run time. Older versions request
            // nothing.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                activity.requestNotificationPermission()
            }
        } catch (e: Exception) {
            // Any exception from the request is only logged.
            Log.e("TAG", "retrieveNotificationPermission: ${e.message}")
        }
    }

    /**
     * Handles the "Remind Me Later" option in the notification permission dialog.
     * This method is called when the user chooses to dismiss the permission prompt.
     * It simply dismisses the dialog without granting permission.
     *
     * @param permissionDialog The dialog from which the "Remind Me Later" action was triggered.
     */
    override fun onRemindMeLater(permissionDialog: Dialog) {
        // Only the dialog is closed. Nothing is requested or stored.
        permissionDialog.dismiss()
    }
}
