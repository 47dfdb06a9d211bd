/*
 * Shows a non-cancelable permission prompt with a caller-given title and description, an accept
 * button and a remind-me-later text. The permission string adjusts the layout and analytics before
 * the dialog is shown, and both taps go to click listener classes that receive the permission, the
 * callback and the dialog. Two overloads wrap PermissionDialogListener and
 * OnPositiveButtonListener in a PermissionDialogCallback whose methods dismiss the dialog and then
 * notify the listener.
 */
package app.util

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import analytics.AnalyticsTracker
import ads.MultiClickListener
import com.applovin.impl.t9_2
import com.gps.locationtracker.phonetracker.phonefinder.location.R

class PermissionDialog
{
    fun permissionDialog(context: Context, dialogTitle: String, dialogDesc: String, permission: String, callback: PermissionDialogCallback) {
        val dialog = Dialog(context, R.style.DialogWithRoundedCorners)
        dialog.setContentView(R.layout.dialog_permission_request)
        dialog.setCancelable(false)

        val tvDialogTitleViewDisplay = dialog.findViewById<TextView>(R.id.tvDialogTitleViewDisplay)
        val tvDialogTitleSecondViewDisplay = dialog.findViewById<TextView>(R.id.tvDialogTitleSecondViewDisplay)
        val tvDialogDescViewDisplay = dialog.findViewById<TextView>(R.id.tvDialogDescViewDisplay)
        val btnAcceptViewDisplay = dialog.findViewById<Button>(R.id.btnAcceptViewDisplay)
        val tvRemindMeLaterViewDisplay = dialog.findViewById<TextView>(R.id.tvRemindMeLaterViewDisplay)

        tvDialogTitleViewDisplay.text = dialogTitle
        tvDialogDescViewDisplay.text = dialogDesc

        // Matching is exact: "draw_over_other_apps", "alarm" and "notification" hide the second
        // title, "location" and "notification" log a screen_active event, and any other string
        // leaves the layout unchanged and sends nothing.
        when (permission) {
            "draw_over_other_apps" -> {
                tvDialogTitleSecondViewDisplay.visibility = View.GONE
            }
            "location" -> {
                Log.e("EVENT", "permissionDialog: location dialog display")
                AnalyticsTracker.sendTracking("screen_active", Pair("action_type","screen"), Pair("action_name","popup_permission_location"))
            }
            "alarm" -> {
                tvDialogTitleSecondViewDisplay.visibility = View.GONE
            }
            "notification" -> {
                Log.e("EVENT", "permissionDialog: notification dialog display")
                AnalyticsTracker.sendTracking("screen_active", Pair("action_type","screen"), Pair("action_name","popup_permission_noti"))
                tvDialogTitleSecondViewDisplay.visibility = View.GONE
            }
        }

        // The accept listener also gets the second title view, which the branch above may already
        // have set to GONE.
        btnAcceptViewDisplay.setOnClickListener(MultiClickListener(permission, tvDialogTitleSecondViewDisplay, callback, dialog, 2))
        tvRemindMeLaterViewDisplay.setOnClickListener(t9_2(permission, 1, callback, dialog))
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Width is 90% of the screen in pixels, e.g. (1080 * 0.9).toInt() = 972 on a 1080 px
        // display; height wraps the content.
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    // Implementations receive the dialog and must dismiss it themselves, as the adapters below do.
    interface PermissionDialogCallback {
        fun onAccept(dialog: Dialog)
        fun onRemindMeLater(dialog: Dialog)
    }

    /** The same dialog for callers that take the accepted permission kind and a "later" tap. */
    interface PermissionDialogListener {
        fun onLaterClick()
        fun onPositAction(permPostive: String)
    }

    /** The same dialog for callers that take two steps on accept. */
    interface OnPositiveButtonListener {
        fun onPositiveButtonClick()
        fun onPositiveButtonClick2()
    }

    // The accepted permission reported is the same string that chose the dialog's variant.
    fun permissionDialog(context: Context, dialogTitle: String, dialogDesc: String, permission: String, listener: PermissionDialogListener) =
        permissionDialog(context, dialogTitle, dialogDesc, permission, object : PermissionDialogCallback {
            override fun onAccept(dialog: Dialog) {
                dialog.dismiss()
                listener.onPositAction(permission)
            }

            override fun onRemindMeLater(dialog: Dialog) {
                dialog.dismiss()
                listener.onLaterClick()
            }
        })

    // Remind-me-later only dismisses; this listener has no later callback.
    fun permissionDialog(context: Context, dialogTitle: String, dialogDesc: String, permission: String, listener: OnPositiveButtonListener) =
        permissionDialog(context, dialogTitle, dialogDesc, permission, object : PermissionDialogCallback {
            override fun onAccept(dialog: Dialog) {
                dialog.dismiss()
                // On each accept both methods run, in this order, after the dismissal.
                listener.onPositiveButtonClick()
                listener.onPositiveButtonClick2()
            }

            override fun onRemindMeLater(dialog: Dialog) {
                dialog.dismiss()
            }
        })
}
