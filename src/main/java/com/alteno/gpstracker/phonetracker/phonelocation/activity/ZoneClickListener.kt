/*
 * Handles clicks on the zone notification screen by kind: 0 refreshes the internet status, 1 goes
 * back, and any other kind starts zone creation. Zone creation requires background location
 * permission. Without it, a permission dialog opens with a BackgroundLocationPermissionListener
 * and no activity is started.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import app.util.PermissionDialog
import androidx.core.content.ContextCompat

class ZoneClickListener(
    val activity: ZoneNotificationActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.updateInternetStatus()
            1 -> activity.onBackPressed()
            else -> {
                val instance = MyApplication.instance
                instance!!.EventRegister("zone_alert_click_create", Bundle())
                // A result of 0 means granted. Any other result shows the dialog instead, and
                // permission_bg_location_view is logged after the create-click event that was
                // already sent.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        "android.permission.ACCESS_BACKGROUND_LOCATION"
                    ) != 0
                ) {
                    MyApplication.instance!!.EventRegister("permission_bg_location_view", Bundle())
                    PermissionDialog().permissionDialog(
                        activity,
                        activity.getString(R.string.access_background_location),
                        activity.getString(R.string.background_location_permission_desc),
                        "backgroundLocation",
                        BackgroundLocationPermissionListener(activity)
                    )
                    return
                }
                val dashIntent = Intent(activity, ZoneCreationActivity::class.java)
                dashIntent.putExtra("isCreateZone", true)
                activity.startActivity(dashIntent)
            }
        }
    }
}
