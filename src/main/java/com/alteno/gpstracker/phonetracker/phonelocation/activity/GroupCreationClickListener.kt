/*
 * Handles the two buttons of the group creation screen, chosen by the action code passed in. Code
 * 0 validates the typed group name, checks connectivity, and hands a fresh code and a cleaned name
 * to GroupCreationActivity.initiateNewGroup. Any other code just closes the screen.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import android.view.View
import android.widget.Toast
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import app.util.NetworkUtils
import com.applovin.impl.mediation.ads.EventLog

class GroupCreationClickListener(private val activity: GroupCreationActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                EventLog.logEvent(MyApplication.instance,"button_create_group_click")
                if (activity.binding.etCircleNameViewDisplay.text!!.trim().isEmpty() ||
                    activity.binding.etCircleNameViewDisplay.text!!.trim().isBlank()
                ) {
                    // A blank or whitespace-only name is flagged on the field itself and nothing
                    // is sent.
                    activity.binding.etCircleNameViewDisplay.error = "Empty"
                } else {
                    // With Wi-Fi connected, the network must also report as available; without
                    // Wi-Fi, enabled mobile data alone is enough to submit. Each failing branch
                    // shows the same retry toast.
                    if (NetworkUtils().isWifiConnected(activity)) {
                        if (NetworkUtils().isNetworkAvailable(activity)) {
                            submitGroup()
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.try_again_json), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        if (NetworkUtils().isMobileDataEnabled(activity)) {
                            submitGroup()
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.try_again_json), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else -> {activity.finish()}
        }
    }

    private fun submitGroup() {
        // The new code is kept in activity.groupCode, and that same stored value is what gets
        // passed to initiateNewGroup below.
        activity.groupCode = GroupCreationActivity.generateCode().toString()
        Log.d("TAG", "addListener: ${activity.groupCode}")
        val name: String = activity.binding.etCircleNameViewDisplay.text.toString()
            .trim().replace("\\s+".toRegex(), " ")
        activity.initiateNewGroup(
            name,
            activity.groupCode
        )
    }
}
