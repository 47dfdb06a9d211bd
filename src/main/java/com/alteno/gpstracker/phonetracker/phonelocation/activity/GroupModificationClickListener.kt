/*
 * Handles the group rename screen: action 0 checks and submits the typed name, and any other
 * action closes the screen. The name goes to the activity's updateGroupName only after a
 * connectivity check; otherwise a retry toast is shown.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.view.View
import android.widget.Toast
import app.util.NetworkUtils
import com.gps.locationtracker.phonetracker.phonefinder.location.R

class GroupModificationClickListener(
    private val activity: GroupModificationActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // A name that is empty or only whitespace sets an inline error on the field, and
                // nothing is sent.
                if (activity.binding.etGroupNameViewDisplay.text!!.trim().isEmpty() || activity.binding.etGroupNameViewDisplay.text!!.trim().isBlank()) {
                    activity.binding.etGroupNameViewDisplay.error = "Empty"
                } else {
                    if (NetworkUtils().isWifiConnected(activity)) {
                        if (NetworkUtils().isNetworkAvailable(activity)) {
                            // Trims the name and folds each run of whitespace into one space, so "
                            // Home   Team " is sent as "Home Team".
                            val text = activity.binding.etGroupNameViewDisplay.text.trim()
                                .replace("\\s+".toRegex(), " ")
                                .toString()
                            activity.updateGroupName(text)
                        } else {
                            Toast.makeText(
                                activity,
                                R.string.try_again_json, Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else if (NetworkUtils().isMobileDataEnabled(activity)) {
                        val text = activity.binding.etGroupNameViewDisplay.text.trim()
                            .replace("\\s+".toRegex(), " ")
                            .toString()
                        activity.updateGroupName(text)
                    } else {
                        Toast.makeText(
                            activity,
                            R.string.try_again_json, Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            else -> {
                activity.finish()
            }

        }
    }
}
