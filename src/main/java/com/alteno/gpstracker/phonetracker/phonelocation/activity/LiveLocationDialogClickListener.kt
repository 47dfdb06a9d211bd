package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * "Settings" in the dialog shown after background location was denied: opens this app's system
 * details page, where the permission can be granted.
 */
class LiveLocationDialogClickListener(private val activity: Activity, private val action: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }
}
