/*
 * Handles clicks in UserFeedbackActivity, with the action fixed at construction selecting the
 * button. Action 0 submits feedback: it checks connectivity through NetworkUtils and rejects blank
 * text with a toast. Otherwise it shows the loading dialog and passes the version, text, device
 * model, timestamp and OS version to activity.saveFeedback. Action 1 goes through the back-pressed
 * dispatcher, so the registered back callback runs, and every other action dismisses the internet
 * dialog.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.view.View
import android.widget.Toast
import app.util.NetworkUtils
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FeedbackClickListener(private val activity: UserFeedbackActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // On Wi-Fi, isNetworkAvailable must also pass before submitting, or the
                // no-internet dialog is shown; the mobile-data branch below goes straight to the
                // text check.
                if (NetworkUtils().isWifiConnected(activity)) {
                    if (NetworkUtils().isNetworkAvailable(activity)) {
                        // Trimming is used only for the emptiness test, and the untrimmed text is
                        // what gets saved, so leading and trailing spaces are kept.
                        if (activity.binding.etFeedbackViewDisplay.text.toString().trim().isNotEmpty()) {
                            activity.showLoadingDialog()
                            // Produces colon-separated year, month and day, then an underscore,
                            // then 24-hour time with zero-padded fields, using the device's
                            // default locale.
                            val sdf = SimpleDateFormat("yyyy:MM:dd_HH:mm:ss", Locale.getDefault())
                            val date = sdf.format(Calendar.getInstance().time)
                            activity.saveFeedback(
                                activity.version,
                                activity.binding.etFeedbackViewDisplay.text.toString(),
                                activity.deviceModel,
                                date.toString(),
                                activity.osVersion
                            )
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.please_enter_your_feedback), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        activity.showNoInternetDialog()
                    }
                } else if (NetworkUtils().isMobileDataEnabled(activity)) {
                    if (activity.binding.etFeedbackViewDisplay.text.toString().trim().isNotEmpty()) {
                        activity.showLoadingDialog()
                        val sdf = SimpleDateFormat("yyyy:MM:dd_HH:mm:ss", Locale.getDefault())
                        val date = sdf.format(Calendar.getInstance().time)
                        activity.saveFeedback(
                            activity.version,
                            activity.binding.etFeedbackViewDisplay.text.toString(),
                            activity.deviceModel,
                            date.toString(),
                            activity.osVersion
                        )
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.please_enter_your_feedback), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    activity.showNoInternetDialog()
                }
            }
            1-> {activity.onBackPressedDispatcher.onBackPressed()}
            2 -> { activity.internetDialog.dismiss() }
            else -> {  activity.internetDialog.dismiss() }
        }
    }
}
