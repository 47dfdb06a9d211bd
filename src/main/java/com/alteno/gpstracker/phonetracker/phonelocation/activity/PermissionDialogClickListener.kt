/*
 * Handles the two buttons of a permission dialog shown over MainActivity. Action 0 closes the
 * dialog and opens the system app-details settings page for this package; any other action closes
 * it and finishes the whole task.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog

class PermissionDialogClickListener(
    private val alert: AlertDialog,
    private val activity: MainActivity,
    private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                alert.dismiss()
                val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A package URI built from the app's own package name selects which app's details
                // page opens.
                val uri: Uri = Uri.fromParts("package", activity.packageName, null)
                i.data = uri
                activity.startActivity(i)
            }
            else -> {
                alert.dismiss()
                // finishAffinity closes this activity and every activity below it in the same
                // task.
                activity.finishAffinity()
            }
        }
    }
}
