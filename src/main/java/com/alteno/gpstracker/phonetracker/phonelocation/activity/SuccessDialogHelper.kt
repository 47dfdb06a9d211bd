/*
 * Shows a non-cancelable alert dialog with one button and reports it to analytics as an active
 * screen; the dialog closes only when the caller's onPositive invokes the dismiss function it is
 * given.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import analytics.AnalyticsTracker

/** A confirmation dialog with one button; the button hands the caller a way to close it. */
class SuccessDialogHelper {
    fun showSuccessDialog(
        context: Context,
        title: String,
        @StringRes message: Int,
        positiveButtonText: String,
        analyticsAction: String,
        onPositive: (dismiss: () -> Unit) -> Unit
    ) {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveButtonText, null)
            .create()
        dialog.setOnShowListener {
            // Replacing the button's own click listener after show keeps AlertDialog from closing
            // on every tap.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onPositive { dialog.dismiss() } }
        }
        dialog.show()
        AnalyticsTracker.sendTracking("screen_active", "action_type" to "screen", "action_name" to analyticsAction)
    }
}
